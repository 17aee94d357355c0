/*
 * Implements FallbackLoader by reading a bundled HTML page from the app's assets. The fallback's
 * title resource gives the title, and its page name plus ".html" names the asset file, whose full
 * content is read as UTF-8 into a FallbackContent.
 */
package de.ralmetra.app.android.account.legalnotes.fallback;

import android.content.Context;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.legalnotes.LegalNoteFallback;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;
import okio.RealBufferedSource;

public class AndroidAssetFallbackLoader implements FallbackLoader {
    private final Context context;

    public AndroidAssetFallbackLoader(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public FallbackContent load(LegalNoteFallback legalNoteFallback) throws IOException {
        final String title = context.getString(legalNoteFallback.getTitleRes());
        final String fallbackFileName = legalNoteFallback.getPageName() + ".html";
        String html;
        // try-with-resources closes the asset stream even when reading fails; a missing file makes
        // open throw an IOException to the caller.
        try (final InputStream fallbackStream = context.getAssets().open(fallbackFileName)) {
            RealBufferedSource bufferedSource = (RealBufferedSource) Okio.buffer(Okio.source(fallbackStream));
            // writeAll drains the whole stream into the buffer before readUtf8, so the result
            // holds the complete file.
            bufferedSource.bufferField.writeAll(bufferedSource.source);
            html = bufferedSource.bufferField.readUtf8();
        }

        return new FallbackContent(title, html);
    }

    /**
     * The app's assets, where load reads its pages from.
     */
    @Override
    public String getAssetFallbackPath() {
        return "file:///android_asset/";
    }
}
