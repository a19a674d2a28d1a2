package com.tapfortap.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's own network: asks the ad API for an HTML ad and shows it in a full-screen dialog.
 */
public class TapForTapWrapper extends AdProviderListener {
    private String html;

    @Override
    void load(Context context) {
        this.context = context;
        new ApiRequestTask().execute(new AdRequest(this, params));
    }

    void adReceived(String html) {
        this.html = html;
        manager.wrapperDidReceiveAd();
    }

    void adFailed(String reason, Throwable exception) {
        manager.wrapperDidFailToReceiveAdWithReason(reason, exception);
    }

    /**
     * An ad is shown once.
     */
    @Override
    boolean isReadyToShow() {
        return html != null;
    }

    @Override
    void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                manager.wrapperAdWasTapped();
                return true;
            }
        });
        // Relative links in the ad resolve to the stored assets.
        webView.loadDataWithBaseURL(Uri.fromFile(AssetManager.getAssetsDir()) + "/", html, "text/html", "UTF-8", null);
        html = null;
        dialog.setContentView(webView);
        dialog.setOnDismissListener(d -> manager.wrapperAdWasDismissed());
        dialog.show();
        manager.wrapperAdDidShow();
    }
}
