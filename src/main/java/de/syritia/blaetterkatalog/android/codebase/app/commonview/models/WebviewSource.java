package de.syritia.blaetterkatalog.android.codebase.app.commonview.models;

/**
 * What a WebViewFragment shows: a page loaded from url (content types 0 and 2) or given html
 * (content type 3).
 */
public class WebviewSource {
    public int contentType;
    public String url;
    public String html;

    public WebviewSource(int contentType, String url, String html) {
        this.contentType = contentType;
        this.url = url;
        this.html = html;
    }
}
