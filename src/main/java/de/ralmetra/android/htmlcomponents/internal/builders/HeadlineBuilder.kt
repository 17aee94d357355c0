/*
 * Builds one headline component from a single h1–h6 element. `head` maps the tag name to a level
 * and converts the whole element into an annotated string. `build` throws IllegalStateException if
 * `head` has not run first.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.internal.toAnnotatedString
import org.jsoup.nodes.Node

internal class HeadlineBuilder : Builder {
    /** @see HtmlComponent.Headline.level */
    private var level: HtmlComponent.Headline.Level? = null

    /** @see HtmlComponent.Headline.text */
    private var text: AnnotatedString = AnnotatedString(text = "")

    /**
     * Always false, so a headline never absorbs a following sibling and each sibling gets a new
     * builder.
     */
    override fun accepts(node: Node): Boolean = false

    override fun build(): HtmlComponent {
        val level = checkNotNull(level) {
            "Tried to build headline, before a level was set. The level is set when the head() method is called."
        }
        return HtmlComponent.Headline(level = level, content = text)
    }

    override fun head(node: Node, depth: Int) {
        // Any tag other than h1–h6 throws, so this builder must only be given headline nodes.
        level = when (val nodeName = node.nodeName()) {
            "h1" -> HtmlComponent.Headline.Level.H1
            "h2" -> HtmlComponent.Headline.Level.H2
            "h3" -> HtmlComponent.Headline.Level.H3
            "h4" -> HtmlComponent.Headline.Level.H4
            "h5" -> HtmlComponent.Headline.Level.H5
            "h6" -> HtmlComponent.Headline.Level.H6
            else -> throw IllegalArgumentException("Unknown headline tag name: $nodeName")
        }
        // Inline tags inside the heading keep their styling and links; a heading with no children
        // gives empty text.
        text = node.toAnnotatedString()
    }
}
