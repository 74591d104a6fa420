package com.quavidex.mathsolutionclass8.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import web.AppWebViewClient;

/**
 * Shows the page given under the "link" extra; WebAd opens its shared-item links here.
 */
public class WebNew extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AppWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
