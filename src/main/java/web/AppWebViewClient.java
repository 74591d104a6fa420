package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps link taps inside the web view instead of handing them to a browser.
public class AppWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
