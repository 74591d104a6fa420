/*
 * Checks a MoreSubjects card in two cases. Online, a tap starts PDFSolution with a pdf_url
 * containing the card's encoded path. Offline, the tap shows a toast and starts nothing.
 */
package com.quavidex.mathsolutionclass8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.quavidex.mathsolutionclass8.activity.MoreSubjects;
import com.quavidex.mathsolutionclass8.pdfreader.PDFSolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreSubjectsTest {

    @Test
    public void cardOnlineOpensItsDocument() {
        MoreSubjects activity = Robolectric.buildActivity(MoreSubjects.class).setup().get();
        activity.findViewById(R.id.bt_eg5).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFSolution.class.getName(), next.getComponent().getClassName());
        // The path separator stays encoded as %2F in the URL passed on, which PDFSolution then
        // uses as given.
        assertTrue(next.getStringExtra("pdf_url").contains("pdf%2Fegrammar%2Feng-tense-"));
    }

    @Test
    public void cardOfflineShowsToastAndOpensNothing() {
        MoreSubjects activity = Robolectric.buildActivity(MoreSubjects.class).setup().get();
        // With no active network the device counts as offline when the card is tapped.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.bt_eg1).performClick();
        assertEquals("Please connect Internet!", ShadowToast.getTextOfLatestToast());
        // A null next intent shows that the offline tap started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
