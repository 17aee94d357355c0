/*
 * Shows a cart page in a WebView, loading the address passed in the intent extra "cartUri". The
 * status bar is tinted, the action bar shows only an up arrow, and a background view with a
 * progress bar covers the web view until a page finishes loading. Each link the page follows shows
 * the cover again, and it hides once that page has finished.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import de.syritia.blaetterkatalog.xcore.android.R;

public class CartWebviewActivity extends AppCompatActivity {
    private WebView webView;
    private RelativeLayout background;
    private ProgressBar progress;

    /**
     * Sets the status bar colour and adds the light-status-bar flag to the flags already on the
     * decor view.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doLollipopStyling()
    {
        Window window = getWindow();
        window.setStatusBarColor(this.getColor(R.color.status_bar_color_background));

        int flags = window.getDecorView().getSystemUiVisibility();
        // OR keeps the existing system UI flags instead of replacing them.
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        doLollipopStyling();

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Views are looked up only after setContentView; before it, findViewById would return
        // null.
        setContentView(R.layout.cart_webview);

        // A missing extra yields null, which is passed unchanged to loadUrl.
        final String navigateToUri = getIntent().getStringExtra("cartUri");

        background = findViewById(R.id.cart_background);
        progress = findViewById(R.id.cart_progress);

        webView = (WebView) findViewById(R.id.cart_web_view);
        // enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // enable dom storage
        webView.getSettings().setDomStorageEnabled(true);
        // tell the webview to request focus and give it a scrollbar
        webView.requestFocus();
        webView.setVerticalScrollBarEnabled(true);
        // set utf-8 as default encoding
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                background.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                background.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.loadUrl(navigateToUri);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate acts like the back button, going through onBackPressed
        // rather than the WebView's own history.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
