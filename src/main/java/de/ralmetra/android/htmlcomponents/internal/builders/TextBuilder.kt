/*
 * Joins inline nodes, meaning text and inline formatting tags, into one annotated string. It wraps
 * that string as a text component aligned by the given styles.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.TextAlignment
import de.ralmetra.android.htmlcomponents.internal.Styles
import de.ralmetra.android.htmlcomponents.internal.toAnnotatedString
import org.jsoup.nodes.Node

class TextBuilder(private val styles: Styles) : Builder {
    private val builder = AnnotatedString.Builder()

    /**
     * This set decides which following siblings a ParagraphBuilder keeps in the same text run.
     */
    override fun accepts(node: Node): Boolean = when (node.nodeName()) {
        "strong", "a", "b", "i", "u", "br", "em", "sub", "sup", "mark", "span", "#text", "small" -> true
        else -> false
    }

    override fun build(): HtmlComponent? {
        val text = builder.toAnnotatedString()
        // Whitespace-only content, including text made only of `br` newlines, gives no component.
        if (text.text.isBlank()) return null

        // Falls back to START when the styles set no alignment.
        return HtmlComponent.Text(text, styles.align ?: TextAlignment.START)
    }

    override fun head(node: Node, depth: Int) {
        // A `br` becomes a newline character; every other accepted node adds its converted
        // annotated text.
        when (node.nodeName()) {
            "br" -> builder.append("\n")
            else -> builder.append(node.toAnnotatedString())
        }
    }
}
