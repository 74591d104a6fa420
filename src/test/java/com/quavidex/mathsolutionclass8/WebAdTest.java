/*
 * Exercises WebAd and WebNew under Robolectric through their web view clients, chrome client, back
 * handling and close icon. Each test starts a fresh WebAd on a fixed link with start, then drives
 * callbacks directly and inspects started intents, toasts, logs and view state.
 */
package com.quavidex.mathsolutionclass8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.quavidex.mathsolutionclass8.activity.WebAd;
import com.quavidex.mathsolutionclass8.activity.WebNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import ads.InterstitialLoadCallback;
import web.AppWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class WebAdTest {
    private static final String LINK = "https://example.org/start";

    private static WebAd start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAd.class).putExtra("link", LINK);
        return Robolectric.buildActivity(WebAd.class, intent).setup().get();
    }

    @Test
    public void loadsLinkWithScriptsAndStorageAndAsksForStorage() {
        WebAd activity = start();
        assertEquals(LINK, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        // Storage access is requested as WRITE_EXTERNAL_STORAGE when the screen opens.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void clientHandlesLinkTapsAndErrors() {
        WebAd activity = start();
        ShadowWebView web = shadowOf(activity.webView);
        WebViewClient client = web.getWebViewClient();

        // An ordinary link returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/next"));

        // A shared-item link is opened in WebNew, with the link passed as its extra.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/item/shared/7"));
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebNew.class.getName(), shared.getComponent().getClassName());
        assertEquals("https://example.org/item/shared/7", shared.getStringExtra("link"));

        // messenger.com leaves the app; with no app to take it, the store page opens instead
        String messenger = "https://www.messenger.com/t/1";
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"));
        // With activity checking on, an intent that nothing resolves can't start, so only intents
        // given a ResolveInfo here can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, browser());
        // So far only the store intent resolves, so the chat link falls back to it.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, messenger));
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Once the chat link itself resolves, it is opened directly.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(messenger)), browser());
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, messenger));
        assertEquals(messenger, shadowOf(activity).getNextStartedActivity().getDataString());

        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; a load error swaps in the bundled
        // error page.
        client.onReceivedError(activity.webView, -2, "offline", LINK);
        assertEquals("file:///android_asset/error.html", web.getLastLoadedUrl());

        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clearing leftover intents makes the null check below mean that this tap started nothing.
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/item/shared/8"));
        assertEquals("Internet Not Available!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A minimal resolve target, so the package manager reports the intent as handled.
     */
    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.browser";
        info.activityInfo.name = "Browser";
        return info;
    }

    @Test
    public void progressBarHidesOnlyAtHundred() {
        WebAd activity = start();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // Progress 100 hides the bar; a later 40 must show it again with that value.
        chrome.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        chrome.onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
    }

    @Test
    public void fullscreenVideoRestoresTheWindow() {
        WebAd activity = start();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        View decor = activity.getWindow().getDecorView();
        // The fixed orientation and the saved flags are what hiding the custom view must restore.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int flags = decor.getSystemUiVisibility();
        boolean[] hidden = {false};
        View video = new View(activity);

        // The custom view must be attached to the decor view with the immersive flag set. Hiding
        // it must remove it, restore flags and orientation, and call the callback.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE);
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(flags, decor.getSystemUiVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(hidden[0]);
        // getDefaultVideoPoster must return a bitmap, not null.
        assertNotNull(chrome.getDefaultVideoPoster());
    }

    @Test
    public void webNewLoadsItsLinkInPlace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebNew.class).putExtra("link", LINK);
        WebNew activity = Robolectric.buildActivity(WebNew.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(LINK, web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof AppWebViewClient);
        // AppWebViewClient loads the tapped link in the same view and returns true.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.org/b"));
        assertEquals("https://example.org/b", web.getLastLoadedUrl());
    }

    @Test
    public void closeIconShowsTheLoadedAdAndFinishes() {
        WebAd activity = start();
        // Idles the main looper so the ad setup and load posted at start can finish before the
        // request configuration and the loaded ad are read.
        shadowOf(Looper.getMainLooper()).idle();
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        // Ads must be requested as child-directed, with a maximum content rating of G.
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configuration.getTagForChildDirectedTreatment());
        assertEquals(RequestConfiguration.MAX_AD_CONTENT_RATING_G, configuration.getMaxAdContentRating());
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id), activity.interstitial.adUnitId);

        activity.findViewById(R.id.iv_close).performClick();
        // The shown ad is seen through the InterstitialAd log line naming its unit id; the screen
        // then finishes.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains(activity.interstitial.adUnitId));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryElseLeavesWithoutAdWhenNoneLoaded() {
        WebAd activity = start();
        // A failed load clears the stored ad, the same path InterstitialLoadCallback takes.
        new InterstitialLoadCallback(activity).onAdFailedToLoad(new LoadAdError("no fill"));
        shadowOf(activity.webView).setCanGoBack(true);
        // With history, back calls goBack once and the screen stays open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(activity.webView).setCanGoBack(false);
        // Without history, back finishes the screen, and no ad is shown because none is loaded.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
