package com.jalmeza.android.parent2c.jsbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) links to the current page's host inside the BridgeWebView and installs the page side of the bridge when a
 * page has loaded. Subclasses that override onPageFinished must call super.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            String current = view.getUrl();
            if (current == null || sameHost(current, url)) {
                return false;
            }
        }
        // Other hosts and other schemes (tel:, weixin:, ...) go to the app that handles them, if there is one.
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    private static boolean sameHost(String a, String b) {
        String hostA = Uri.parse(a).getHost();
        return hostA != null && hostA.equalsIgnoreCase(Uri.parse(b).getHost());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
