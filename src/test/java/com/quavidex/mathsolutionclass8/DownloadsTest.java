/*
 * Checks WebAd's download flow and PDFActivity's listing under Robolectric. A download started
 * through the web view's download listener must be enqueued with DownloadManager and show a
 * progress dialog. On its own completion broadcast, the progress dialog gives way to a completion
 * dialog whose buttons open PDFActivity or the system downloads screen, or close the dialog. A
 * completion arriving as the screen is destroyed must show nothing.
 */
package com.quavidex.mathsolutionclass8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.widget.ListView;

import com.quavidex.mathsolutionclass8.activity.WebAd;
import com.quavidex.mathsolutionclass8.pdfreader.PDFActivity;
import com.quavidex.mathsolutionclass8.pdfreader.PDFSolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Broadcasts a completion for the given id, then lets two seconds of main-looper time pass so
     * the receiver and any posted dialog work run.
     */
    private static void complete(WebAd activity, long id) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void downloadIsEnqueuedAndItsCompletionOffersThePdfs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAd.class).putExtra("link", "https://example.org/");
        WebAd activity = Robolectric.buildActivity(WebAd.class, intent).setup().get();
        // Starts a download as a page would: a URL, a user agent, no content disposition, a PDF
        // MIME type and a length of 1000 bytes.
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("https://example.org/files/notes.pdf", "TestAgent", null, "application/pdf", 1000);

        // The request is looked up by the id WebAd stored, so a wrong downloadId fails here.
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(activity.downloadId);
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        assertEquals("notes.pdf", shadowRequest.getTitle());
        // The request must carry the file name as its title, save into the public Downloads folder
        // and forward the page's user agent as a header.
        assertTrue(shadowRequest.getDestination().getPath().endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/notes.pdf"));
        assertTrue(shadowRequest.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent")));
        assertSame(activity.downloadDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.downloadDialog.isShowing());
        // Ten seconds of looper time lets the progress updates run until the dialog reads 100%
        // with the saving message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("100%", activity.downloadPercentage.getText().toString());
        assertEquals("Saving Files... Please Wait!", activity.downloadMessage.getText().toString());

        // A completion for another download id must be ignored: the progress dialog stays and no
        // completion dialog exists.
        complete(activity, activity.downloadId + 1);
        assertTrue(activity.downloadDialog.isShowing());
        assertNull(activity.completeDialog);

        complete(activity, activity.downloadId);
        assertFalse(activity.downloadDialog.isShowing());
        Dialog done = activity.completeDialog;
        assertTrue(done.isShowing());
        assertEquals("Download Complete!", activity.completeMessage.getText().toString());
        assertEquals("100%", activity.completePercentage.getText().toString());
        // The three dialog controls in turn: open the PDF list, open the system downloads view,
        // and close.
        done.findViewById(R.id.bt_open_pdf).performClick();
        assertEquals(PDFActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        done.findViewById(R.id.bt_downloads_dialog).performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
        done.findViewById(R.id.iv_close_dialog).performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void completionAfterTheScreenClosesShowsNoDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAd.class).putExtra("link", "https://example.org/");
        ActivityController<WebAd> controller = Robolectric.buildActivity(WebAd.class, intent).setup();
        WebAd activity = controller.get();
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("https://example.org/files/notes.pdf", "TestAgent", null, "application/pdf", 1000);
        // The receiver is called directly while the activity is alive; anything it posts runs only
        // when the looper idles after destroy.
        activity.downloadReceiver.onReceive(activity, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No completion dialog may appear once the activity is destroyed, even for a completion
        // received while it was alive.
        assertNull(activity.completeDialog);
    }

    @Test
    public void pdfActivityListsDownloadedPdfsAndOpensTheTappedOne() throws Exception {
        // Creates one empty PDF and one text file in the Downloads directory; only the PDF may be
        // listed.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File pdf = new File(downloads, "notes.pdf");
        pdf.createNewFile();
        new File(downloads, "notes.txt").createNewFile();

        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class).setup().get();
        ListView list = activity.listView;
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("notes.pdf", list.getAdapter().getItem(0));
        // Taps row 0 with a null view, since the click listener uses only the position.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFSolution.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(pdf).toString(), next.getStringExtra("pdf_url"));
    }
}
