/*
 * Hosts a web page whose address arrives in the "link" extra, shown in an ObservableWebView with
 * JavaScript and DOM storage enabled, and adds three flows around it. A WebViewClient filters link
 * taps: it checks connectivity and sends some URLs to other activities or apps. File downloads are
 * queued with the system DownloadManager while a dialog animates a 10-second progress bar. A
 * receiver, registered in onCreate and unregistered in onDestroy, replaces that dialog with a
 * completion dialog when the download whose id matches downloadId finishes, so that field links
 * the two. An interstitial ad is requested once MobileAds has initialised, and closing the screen
 * or backing out of the page history shows it if it is set, otherwise finishes.
 */
package com.quavidex.mathsolutionclass8.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavidex.mathsolutionclass8.R;
import com.quavidex.mathsolutionclass8.pdfreader.PDFActivity;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialLoadCallback;
import web.AppWebViewClient;

/**
 * Registers itself as the web view's scroll callback in onCreate; the three scroll methods at the
 * end have empty bodies.
 */
public class WebAd extends AppCompatActivity implements ObservableScrollViewCallbacks {

    public ObservableWebView webView;

    public ProgressBar progressBar;

    /**
     * Checked for null before each show; while it is null, back and close finish the activity
     * without an ad.
     */
    public InterstitialAd interstitial;
    /**
     * Only the latest enqueued download is tracked: if a second download starts before the first
     * completes, this is overwritten and only the second one's completion opens the completion
     * dialog.
     */
    public long downloadId;
    /**
     * Value of the local connection status meaning not connected in shouldOverrideUrlLoading; 1
     * means connected.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Both dialogs use the same custom_download_dialog layout: one animates progress and the other
     * shows fixed 100% values after completion.
     */
    public Dialog downloadDialog;
    public Dialog completeDialog;
    public TextView downloadPercentage;
    public TextView completePercentage;
    public ProgressBar downloadProgressBar;
    public ProgressBar completeProgressBar;
    public TextView downloadMessage;
    public TextView completeMessage;

    /**
     * ACTION_DOWNLOAD_COMPLETE is broadcast for downloads finished by the system DownloadManager,
     * so the id check below keeps only the one this screen enqueued.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the broadcast carries no id extra, this is -1.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if(downloadId == id){
                // The progress dialog closes as soon as the real download finishes, wherever its
                // timed animation was; for example, at 4 s it shows 40% and then gives way to the
                // completion dialog.
                downloadDialog.dismiss();

                Handler handler = new Handler();
                // The completion dialog appears 2000 ms after the progress dialog closes, unless
                // the screen has closed by then. It reuses the download layout, filled with fixed
                // 100% values.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A new dialog is built for each completion, so the completePercentage and
                        // completeMessage fields always refer to the latest one.
                        completeDialog = new Dialog(WebAd.this);
                        completeDialog.setContentView(R.layout.custom_download_dialog);

                        completeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        completeDialog.setCancelable(false);

                        ImageView imageCancel = completeDialog.findViewById(R.id.iv_close_dialog);

                        imageCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                completeDialog.dismiss();
                            }
                        });

                        // Open PDF starts PDFActivity with no extras, so it does not receive the
                        // downloaded file's path from here.
                        Button openPdf = completeDialog.findViewById(R.id.bt_open_pdf);
                        Button downloadsDialog = completeDialog.findViewById(R.id.bt_downloads_dialog);

                        openPdf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(WebAd.this, PDFActivity.class);
                                startActivity(intent);
                            }
                        });

                        downloadsDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // ACTION_VIEW_DOWNLOADS opens the system's list of downloads.
                                Intent downloadsIntent = new Intent();
                                downloadsIntent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                                startActivity(downloadsIntent);
                            }
                        });

                        completePercentage = completeDialog.findViewById(R.id.tv_percentage);
                        completeProgressBar = completeDialog.findViewById(R.id.progressBar_download);

                        completeMessage = completeDialog.findViewById(R.id.tv_message);

                        // String plus char concatenation gives "100%".
                        completePercentage.setText("100" + '%');
                        completeProgressBar.setProgress(100);
                        completeMessage.setText("Download Complete!");

                        completeDialog.show();
                    }
                }, 2000);

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; a delayed completion runnable can
        // still fire after this, which is why it checks isFinishing and isDestroyed first.
        unregisterReceiver(downloadReceiver);
    }

    /**
     * Page history comes first: back steps through the WebView's history, and only on the first
     * page does it show the interstitial or finish the screen.
     */
    public void onBackPressed() {
        // if your webview can go back it will go back
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (interstitial != null) {
                interstitial.show(this);
            } else {
                super.finish();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_ad);

        // Registered before the web view is set up, so the receiver is already in place before any
        // download can start.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        progressBar = findViewById(R.id.progressBar);

        // Marks ad requests as child-directed and limits ad content to the G rating; it is applied
        // before MobileAds.initialize so the later interstitial request carries it.
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // loadInterstitial runs only from this callback, so no ad is requested before the SDK
        // reports that it has initialised.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Load Interstitial add
                loadInterstitial();
            }
        });

        ImageView imageCancel = findViewById(R.id.iv_close);

        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the ad if one is set, otherwise calls super.finish, and in both cases
                // finish follows.
                showAdThenFinish(WebAd.this);
                finish();
            }
        });

        //Check permission
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED)
        {
            Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it");
            // Runs only while the permission is denied; the request is asynchronous with request
            // code 1, so the page below loads without waiting for the user's answer.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissions, 1);
        }

        // initiate
        webView = findViewById(R.id.webView);
        // Hands scroll and touch events to this activity's three callback methods.
        webView.setScrollViewCallbacks(this);

        // initiate get link
        WebSettings  webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lets pages laid out for desktop width fit
        // the screen width.
        webViewSettings.setUseWideViewPort(true);

        webViewSettings.setLoadWithOverviewMode(true);
        // Address of the page to show, taken from the "link" extra of the starting intent.
        String link = getIntent().getStringExtra("link");

        webView.loadUrl(link);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebViewClient(new AppWebViewClient());
        // FullscreenChromeClient both moves the top progress bar and handles full-screen video.
        webView.setWebChromeClient(new FullscreenChromeClient());
        // Third-party cookies are accepted, and the download listener copies this view's cookies
        // into each download request.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        // A WebView holds one WebViewClient at a time, so this client, set last, is the one that
        // handles load errors and link taps.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            //Show custom page when Url have error
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // In case of no Internet Connection
                webView.loadUrl("file:///android_asset/error.html");
            }
            // Returning true means the tap is handled here and the WebView stays on the current
            // page; false lets the WebView load the URL itself. For example, connected with a URL
            // containing "item/shared" opens WebNew and returns true; connected with any other URL
            // returns false; offline shows a toast and returns true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Context context = getApplicationContext();
                int connectionStatus = DEFAULT_STATE;

                //CHECK CONNECTIVITY
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getSystemService can return null; the status then stays DEFAULT_STATE and the
                // tap is treated as offline.
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        connectionStatus = 1;
                    }
                }

                //IF CONNECTED DO WHATEVER IS NEEDED
                if(connectionStatus == 1){
                    // A URL containing this substring goes to any app that handles ACTION_VIEW; if
                    // none exists, the ActivityNotFoundException branch opens a store page address
                    // instead, and either way the WebView does not load it.
                    if(url.contains("messenger.com")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }catch (ActivityNotFoundException e){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                            return true;
                        }
                    } else if(url.contains("item/shared")) {
                        // Opens WebNew and passes the URL in the same "link" extra key that this
                        // screen reads in onCreate.
                        Intent intent = new Intent(WebAd.this, WebNew.class);
                        intent.putExtra("link", url);
                        startActivity(intent);
                        return true;
                    }
                } else {
                    //NOT CONNECTED
                    Toast.makeText(getApplicationContext(), "Internet Not Available!", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Reached only when connected and neither substring matched, so the page loads in
                // place.
                return false;
            }
        });


        // Downloads go through the system DownloadManager while a progress dialog is shown
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Runs when the page starts a file download; the request goes to the system
                // DownloadManager rather than the WebView.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setMimeType(mimetype);
                // The cookies and user agent for this URL are copied from the WebView, so a file
                // that needs the page's session can still be fetched by DownloadManager.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                // guessFileName gets the same arguments here and for the destination, so the
                // notification title matches the saved file name.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                // The notification stays visible during and after the download.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Saves to the shared Downloads directory under the guessed file name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // Overwrites any earlier id; only this download's completion will be matched by
                // the receiver.
                downloadId = manager.enqueue(request);

                //Popout download dialog
                downloadDialog = new Dialog(WebAd.this);
                downloadDialog.setContentView(R.layout.custom_download_dialog);

                downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                downloadDialog.setCancelable(false);

                ImageView imageCancel = downloadDialog.findViewById(R.id.iv_close_dialog);

                imageCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadDialog.dismiss();
                    }
                });

                Button openPdf = downloadDialog.findViewById(R.id.bt_open_pdf);
                Button downloadsDialog = downloadDialog.findViewById(R.id.bt_downloads_dialog);

                downloadPercentage = downloadDialog.findViewById(R.id.tv_percentage);
                downloadProgressBar = downloadDialog.findViewById(R.id.progressBar_download);

                downloadMessage = downloadDialog.findViewById(R.id.tv_message);

                // The progress shown is timed and not read from DownloadManager: Integer values
                // run from 0 to 100 over 10000 ms, so at 2.5 s the bar shows 25% whatever the real
                // transfer has done.
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setObjectValues(0, 100);// start and end value of the shown progress
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The same animated value is used twice, as text for the label and as an
                        // int for the bar; for example, 37 becomes "37%" through string and char
                        // concatenation.
                        String animatedValue = String.valueOf(animation.getAnimatedValue());
                        int animatedValueInPercentage = (Integer) animation.getAnimatedValue();

                        // here we get the animated values of our textview that is 0 to 100.
                        downloadPercentage.setText(animatedValue+'%');

                        // Set on every frame so the bar shows a determinate value as soon as the
                        // first update arrives.
                        downloadProgressBar.setIndeterminate(false);
                        downloadProgressBar.setProgress(animatedValueInPercentage);

                        downloadMessage.setText("Downloading...");
                    }
                });

                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Reached only if the receiver has not closed the dialog within the 10 s
                        // animation; the message then blinks until completion dismisses the
                        // dialog.
                        downloadMessage.setText("Saving Files... Please Wait!");

                        // Fades the message in over 1000 ms and back out again, reversing forever,
                        // after a 20 ms start offset.
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(1000);//Duration of each fade
                        animation.setStartOffset(20);//Delay before start fading;
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);

                        downloadMessage.startAnimation(animation);

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                valueAnimator.setDuration(10000);// it takes 10 seconds to reach 100%
                valueAnimator.start();

                downloadDialog.show();

            }
        });
    }

    /**
     * Inner class, so it reads the activity's progressBar and window directly; it saves the UI
     * flags and orientation on entering full screen and restores them on leaving.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        public int originalOrientation;
        public int originalSystemUiVisibility;
        public CustomViewCallback customViewCallback;
        public View customView;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at exactly 100 and shows again for any lower value, so loading a new
            // page makes it reappear.
            progressBar.setProgress(newProgress);
            if (newProgress == 100){
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Poster drawn in place of a video before it plays, decoded from an app drawable.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            // app drawable resource id
            return BitmapFactory.decodeResource(WebAd.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView in reverse order, removing the view and restoring the saved
         * flags and orientation, then tells the WebView through the callback that full screen has
         * ended.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is already full screen only hides the current
            // one, and the new view is not shown.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }

            this.customView = view;
            // The current UI flags and orientation are saved before they are changed below, so
            // onHideCustomView can restore them.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getRequestedOrientation();

            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Hides the status and navigation bars and lays the content out under them, which is
            // immersive full screen for the video.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Lets the static helper below reach Activity.finish through super from outside an instance
     * method.
     */
    private void superFinish() {
        super.finish();
    }

    /**
     * Takes the activity as a parameter because it is static; with an ad set it only shows the ad,
     * and otherwise it calls super.finish.
     */
    public static void showAdThenFinish(WebAd ad) {
        if (ad.interstitial != null) {
            ad.interstitial.show(ad);
        } else {
            ad.superFinish();
        }
    }

    /**
     * The ad unit id comes from a string resource, and the load result goes to an
     * InterstitialLoadCallback built with this activity.
     */
    private void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(this));
    }

    // Scroll events of the web view are not used
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
