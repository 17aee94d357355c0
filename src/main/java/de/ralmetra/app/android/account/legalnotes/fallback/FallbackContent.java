/*
 * An immutable pair of a page title and its HTML body, as returned by a FallbackLoader.
 */
package de.ralmetra.app.android.account.legalnotes.fallback;

public class FallbackContent {
    private final String title;
    private final String html;

    public FallbackContent(String title, String html) {

        this.title = title;
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public String getTitle() {
        return title;
    }
}
