/*
 * Shows a page in a WebView under a title. start packs the title, the page address and an optional
 * local address into the intent. onCreate sets the title, a back button that finishes the screen,
 * and a client that loads the local address when the main page fails to load.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

/**
 * Shows a web page under a title. When the page can't be loaded and a local copy is named, the
 * local copy is shown instead.
 */
public class WebPageActivity extends AppCompatActivity {

    public static void start(Context context, String title, String url, String localUri) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_LOCAL_URI", localUri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.tv_web_title)).setText(getIntent().getStringExtra("EXTRA_TITLE"));
        findViewById(R.id.iv_web_back).setOnClickListener(v -> finish());
        // Declared final so the anonymous client can read it; a null or empty value turns the
        // fallback off.
        final String localUri = getIntent().getStringExtra("EXTRA_LOCAL_URI");
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of images or scripts inside the page are ignored. Only a failure of the
                // main document switches to the local copy, and only when one was passed.
                if (request.isForMainFrame() && !TextUtils.isEmpty(localUri)) {
                    view.loadUrl(localUri);
                }
            }
        });
        // Loaded after the client is set, so a failure of this first load reaches the fallback.
        webView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }
}
