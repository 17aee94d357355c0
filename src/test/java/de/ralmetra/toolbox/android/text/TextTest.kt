/*
 * Checks applySpanToMatches, HtmlCompat.fromHtml and toUri under Robolectric.
 */
package de.ralmetra.toolbox.android.text

import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextTest {

    @Test
    fun spansEveryMatchIncludingOneAtTheLastIndex() {
        val starts = { text: String, sub: String ->
            text.applySpanToMatches(sub, ignoreCase = true) { StyleSpan(0) }
                .let { s -> s.getSpans(0, s.length, StyleSpan::class.java).map { s.getSpanStart(it) }.sorted() }
        }
        // In aBab the text ab matches at 0 and, ignoring case, at 2, where the match ends on the
        // last character.
        assertEquals(listOf(0, 2), starts("aBab", "ab"))
        assertEquals(listOf(0), starts("a", "a"))
        // An empty search text gives no spans at all.
        assertEquals(emptyList<Int>(), starts("abc", ""))
    }

    @Test
    fun fromHtmlKeepsLineBreaksAndMapsNullToEmpty() {
        assertEquals("", HtmlCompat.fromHtml(null).toString())
        // The newline survives as a line break instead of collapsing to a space as HTML whitespace
        // would.
        assertEquals("a\nb", HtmlCompat.fromHtml("<b>a</b>\nb").toString())
        assertEquals("https", "https://x.example/p".toUri().scheme)
    }
}
