package de.ralmetra.app.android.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.databinding.WebviewActivityBinding;

/**
 * Shows a legal page linked from the registration (terms and conditions, privacy) in a web view.
 * When the page can't be loaded, the copy bundled with the app is shown instead: the asset fallback
 * path plus the link's last path segment plus ".html", the name the fallback loader reads pages
 * under.
 */
public class TermsWebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    private static final String EXTRA_FALLBACK_PATH = "fallback path";

    public static void show(final Context context, final String url, final String assetFallbackPath) {
        context.startActivity(new Intent(context, TermsWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FALLBACK_PATH, assetFallbackPath));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebviewActivityBinding binding = WebviewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.toolbar.setNavigationOnClickListener(view -> onSupportNavigateUp());

        final String url = getIntent().getStringExtra(EXTRA_URL);
        final String fallbackUrl = getIntent().getStringExtra(EXTRA_FALLBACK_PATH)
                + Uri.parse(url).getLastPathSegment() + ".html";
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request,
                                        final WebResourceError error) {
                // Only a failed page falls back, not a failed image or script on it; the fallback
                // itself is never retried.
                if (request.isForMainFrame() && !fallbackUrl.equals(request.getUrl().toString())) {
                    view.loadUrl(fallbackUrl);
                }
            }
        });
        binding.webView.loadUrl(url);
    }
}
