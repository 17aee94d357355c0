/*
 * Loads the title and content for a legal note fallback, possibly throwing IOException.
 */
package de.ralmetra.app.android.ui.account.legalnotes.fallback

import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFallback
import java.io.IOException

interface FallbackLoader {
    @Throws(IOException::class)
    fun load(fallback: LegalNoteFallback): FallbackContent
}
