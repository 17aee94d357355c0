package de.d360.android.sdk.v2.banner.utils.webview;

import android.content.Context;
import android.webkit.WebView;

import de.d360.android.sdk.v2.banner.Banner;

/**
 * WebView implementation to handle banner views.
 * URLs are downloaded asynchronously and their content is then shown in the view.
 */
public class DialogWebView extends WebView {

    Banner banner;


    public DialogWebView(Context context, Banner banner) {
        super(context);
        this.banner = banner;

    }


    @Override
    public void loadUrl(String url) {
        // The content is fetched by a background task and shown later with loadData; the WebView
        // does not load the URL directly.
        new DialogWebView$LoadUrlTask(this).execute(new String[]{url});
    }
}
