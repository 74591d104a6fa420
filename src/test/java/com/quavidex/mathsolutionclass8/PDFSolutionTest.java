/*
 * Serves a two-page PDF built with PDFBox from a local HttpServer. Checks that PDFSolution shows
 * every page at screen width and keeps the URL's encoding, and that a failed fetch shows the error
 * text instead. Native graphics mode is used so that real bitmaps are rendered and measured.
 */
package com.quavidex.mathsolutionclass8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavidex.mathsolutionclass8.pdfreader.PDFSolution;
import com.sun.net.httpserver.HttpServer;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFSolutionTest {
    private HttpServer server;
    private String requestedPath;

    @Before
    public void serveTwoPages() throws Exception {
        // PDFBox needs its resource loader set up before the test document is created and saved.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        final byte[] bytes = pdf.toByteArray();
        // Port 0 lets the system pick a free port, which open reads back; only paths under /o/ are
        // served.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/o/", exchange -> {
            // The raw path keeps percent escapes, so the test can see whether %2F arrived encoded.
            requestedPath = exchange.getRequestURI().getRawPath();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private PDFSolution open(String path) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        PDFSolution activity = Robolectric.buildActivity(PDFSolution.class,
                new Intent(context, PDFSolution.class).putExtra("pdf_url", url)).setup().get();
        // The page is fetched on a worker thread, so this polls up to 400 times every 50 ms, about
        // 20 seconds. Each pass idles the main looper so the posted showPages can run, and polling
        // stops as soon as the layout has a child.
        for (int i = 0; i < 400 && activity.pages.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsEveryPageOfTheFetchedDocument() throws Exception {
        PDFSolution activity = open("/o/pdf%2Fdoc.pdf?alt=media");
        // The query string is not part of the path, and %2F must arrive undecoded.
        assertEquals("/o/pdf%2Fdoc.pdf", requestedPath);
        assertEquals(2, activity.pages.getChildCount());
        BitmapDrawable page = (BitmapDrawable) ((ImageView) activity.pages.getChildAt(1)).getDrawable();
        // Each page bitmap is scaled to the screen width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, page.getBitmap().getWidth());
    }

    @Test
    public void failedFetchShowsMessage() throws Exception {
        // No context matches this path, so HttpServer answers 404 and opening the stream fails.
        PDFSolution activity = open("/missing.pdf");
        assertEquals(1, activity.pages.getChildCount());
        assertTrue(activity.pages.getChildAt(0) instanceof TextView);
        assertEquals("Could not load the document.", ((TextView) activity.pages.getChildAt(0)).getText().toString());
    }
}
