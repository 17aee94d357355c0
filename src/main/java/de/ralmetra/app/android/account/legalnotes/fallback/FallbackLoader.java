package de.ralmetra.app.android.account.legalnotes.fallback;

import de.ralmetra.app.android.account.legalnotes.LegalNoteFallback;

import java.io.IOException;

/**
 * Supplies the title and HTML for a fallback. It throws IOException when the content cannot be
 * read.
 */
public interface FallbackLoader {
    FallbackContent load(LegalNoteFallback legalNoteFallback) throws IOException;

    /**
     * The location the fallback pages are read from, as a URL a web view can load a page name plus
     * ".html" from.
     */
    String getAssetFallbackPath();
}
