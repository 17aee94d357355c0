/*
 * Maps a node's name to a fresh builder and provides a helper that drops null build results. Only
 * text-style builders receive the parent's styles.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import de.ralmetra.android.htmlcomponents.internal.Styles
import org.jsoup.nodes.Node

/**
 * "#text" is jsoup's name for text nodes. Any tag not listed, such as `div`, throws
 * IllegalArgumentException.
 */
internal fun createBuilder(node: Node, styles: Styles): Builder = when (node.nodeName()) {
    // TEXT STYLE
    "#text", "br",
    "a",
    "b", "strong",
    "i", "em",
    "u",
    "span",
    "mark",
    "small",
    "sub",
    "sup",
    -> TextBuilder(styles)

    // BLOCK ELEMENTS
    "p" -> ParagraphBuilder()

    "ol" -> ListBuilder(isOrdered = true)
    "ul" -> ListBuilder(isOrdered = false)
    "img" -> ImageBuilder()

    "body" -> BodyBuilder()
    "table" -> TableBuilder()

    "h1", "h2", "h3", "h4", "h5", "h6" -> HeadlineBuilder()

    else -> throw IllegalArgumentException("No dedicated builder for <${node.nodeName()}> nodes.")
}

internal fun <T : Any> addIfNotNull(value: T?, list: MutableList<T>) {
    if (value != null) {
        list.add(value)
    }
}
