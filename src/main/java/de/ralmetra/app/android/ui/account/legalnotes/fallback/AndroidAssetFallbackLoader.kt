/*
 * Reads a legal note fallback from the app's assets: the title from the fallback's string resource
 * and the body from its HTML asset file.
 */
package de.ralmetra.app.android.ui.account.legalnotes.fallback

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFallback
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okio.buffer
import okio.source

@Singleton
class AndroidAssetFallbackLoader @Inject constructor(
    @ApplicationContext val context: Context,
) : FallbackLoader {

    @Throws(IOException::class)
    override fun load(fallback: LegalNoteFallback): FallbackContent {
        val title = context.getString(fallback.screenTitle)
        // The file name is fallback.fileName plus ".html", read whole as UTF-8; a missing file
        // throws IOException, and the stream is closed either way.
        return context.assets.open(fallback.fileName + ".html").use {
            FallbackContent(title, it.source().buffer().readUtf8())
        }
    }
}
