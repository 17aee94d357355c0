/*
 * WebView that, outside the layout editor, applies fixed defaults (overlay scroll bars, file and
 * content access, no cache, wide viewport) and shows HTML strings through setContent.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AppWebview extends WebView {

    public AppWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout preview, where these settings are skipped.
        if (!isInEditMode()) {
            setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            setScrollbarFadingEnabled(true);
            getSettings().setAllowFileAccess(true);
            getSettings().setAllowContentAccess(true);
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            getSettings().setLoadsImagesAutomatically(true);
        }
    }

    public void setContent(String content) {
        loadData(content, "text/html; charset=utf-8", "utf-8");
    }
}
