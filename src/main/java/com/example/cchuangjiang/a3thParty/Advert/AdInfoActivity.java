/*
 * Activity that shows a web page inside a WebView, reading the url, a header title and an
 * isLaunchAd flag from the launching intent. Back presses from the header and from the hardware
 * key follow one rule: when launched from an ad it goes to HomeActivity, otherwise the WebView
 * steps back through its history or the activity finishes. A semi-transparent mask is shown while
 * an http(s) link navigates and hidden when a page finishes loading. onDestroy tears the WebView
 * down.
 */
package com.example.cchuangjiang.a3thParty.Advert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.home.HomeActivity;

/**
 * 广告内容展示
 */
public class AdInfoActivity extends AppBaseFragmentActivity {

    WebView webView;
    private RelativeLayout maskLayout;
    private String url;
    private String title;
    private HeadView headView;
    private TextView titleView;
    /**
     * Read from the isLaunchAd extra, default false; when true, back always leads to HomeActivity
     * rather than through the web history.
     */
    private boolean launchedFromAd;

    /**
     * Finishing after starting HomeActivity keeps this page off the back stack.
     */
    private void navigateHome() {
        Intent intentInterface = new Intent();
        intentInterface.setClass(AdInfoActivity.this, HomeActivity.class);
        startActivity(intentInterface);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_activity);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        launchedFromAd = intent.getBooleanExtra("isLaunchAd", false);

        // navigateHome only schedules closing, so onCreate continues past this block and the rest
        // of the setup still runs.
        if (url == null || url.equals("")) {
            Toast.makeText(this, "请求网站地址为空！", Toast.LENGTH_SHORT).show();
            navigateHome();
        }

        headView = (HeadView) findViewById(R.id.head_view);
        // Without a non-empty title extra, the header keeps its layout title.
        if (title != null && !title.equals("")) {
            headView.setTitle(title);
        }

        headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View view) {
                if (launchedFromAd) {
                    navigateHome();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        webView = (WebView) findViewById(R.id.webView01);
        setWebStyle();
        maskLayout = (RelativeLayout) findViewById(R.id.zzhaoid);
        // Alpha 100 on the 0 to 255 scale makes the mask background partly transparent.
        maskLayout.getBackground().setAlpha(100);
    }

    /**
     * Configures the WebView and then loads url; the client is set before loadUrl so the first
     * load already goes through AdWebViewClient and its mask handling. JavaScript, zoom, multiple
     * windows and DOM storage are on, file access is off and caching is disabled.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @SuppressWarnings("deprecation")
    private void setWebStyle() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // Removes these three named JavaScript interfaces so page scripts cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setWebViewClient(new AdWebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, errors from destroy are ignored, and the field
        // is nulled so later code sees no WebView.
        if (webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable throwable) {
            }
            webView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Applies the same rule as the header's left button.
            case KeyEvent.KEYCODE_BACK:
                if (launchedFromAd) {
                    navigateHome();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @SuppressWarnings(value = "Deprecated")
    class AdWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Links starting with http, which includes https, load in this same WebView with the
            // mask shown; any other scheme returns true without loading, so it is dropped.
            if (url.startsWith("http") || url.startsWith("https")) {
                maskLayout.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;
            } else {
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the mask shown in shouldOverrideUrlLoading once loading ends.
            maskLayout.setVisibility(View.INVISIBLE);
        }
    }
}
