/*
 * Title and body text produced for a legal note fallback.
 */
package de.ralmetra.app.android.ui.account.legalnotes.fallback

data class FallbackContent(
    val title: String,
    val content: String,
)
