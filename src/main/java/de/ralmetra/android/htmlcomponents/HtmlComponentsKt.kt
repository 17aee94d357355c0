package de.ralmetra.android.htmlcomponents

import de.ralmetra.android.htmlcomponents.internal.builders.BodyBuilder
import org.jsoup.Jsoup

/**
 * Parses this HTML into components. Throws IllegalArgumentException for tags that have no
 * builder (see internal/builders/createBuilder).
 */
fun String.toHtmlComponents(): HtmlComponent.Body {
    val body = Jsoup.parseBodyFragment(this).body()
    // The body builder walks the children itself, so it gets only the body's head and tail.
    val builder = BodyBuilder()
    builder.head(body, 0)
    builder.tail(body, 0)
    return builder.build() as HtmlComponent.Body
}
