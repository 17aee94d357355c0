/*
 * Configures a WebView for viewing content. Scroll bars overlay the content and fade, file and
 * content access are allowed, the cache is not used, and pages load zoomed out to the viewport
 * width.
 */
package de.syritia.blaetterkatalog.android.commonview.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AppWebview extends WebView {

    public AppWebview(Context context) {
        this(context, null);
    }

    public AppWebview(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped when the view is rendered in a layout editor preview.
        if (!isInEditMode()) {
            setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            setScrollbarFadingEnabled(true);

            getSettings().setAllowFileAccess(true);
            // setAllowContentAccess exists only from API 11, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSettings().setAllowContentAccess(true);
            }
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
