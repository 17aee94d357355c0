/*
 * Reads text alignment and padding from a jsoup node's `align` and `style` attributes into an
 * immutable Styles value. `parse` first takes the `align` attribute. It then splits the inline
 * style into property/value pairs: `text-align` goes into the fold's result, and margin and
 * padding sides go to a Padding.Builder that adds them up. Any exception while reading the style
 * attribute discards it in favour of empty Styles, and the two sources are merged at the end.
 */
package de.ralmetra.android.htmlcomponents.internal

import de.ralmetra.android.htmlcomponents.TextAlignment
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * A null `align` or null padding side means the node gave no value for it.
 */
data class Styles(
    val align: TextAlignment?,
    val padding: Padding,
) {
    data class Padding(
        val top: Float?,
        val bottom: Float?,
        val left: Float?,
        val right: Float?,
    ) {
        /**
         * Holds running per-side sums; a side stays null until a matching property with a usable
         * px value reaches it.
         */
        class Builder(
            var top: Float? = null,
            var bottom: Float? = null,
            var left: Float? = null,
            var right: Float? = null,
        ) {
            /**
             * Margin and padding on the same side add up, so "margin-top: 4px" followed by
             * "padding-top: 6px" gives top = 10f.
             */
            fun applyProperty(property: String, value: String) {
                // Only values ending with px are evaluated; the shorthands "padding" and "margin" are ignored.
                if (!value.endsWith("px") || property == "padding" || property == "margin") {
                    return
                }
                // A value such as "autopx" cannot be parsed, so the side keeps its previous sum.
                val numberValue = value.removeSuffix("px").toFloatOrNull() ?: return
                when (property) {
                    "padding-top", "margin-top" -> top = (top ?: 0f) + numberValue
                    "padding-right", "margin-right" -> right = (right ?: 0f) + numberValue
                    "padding-bottom", "margin-bottom" -> bottom = (bottom ?: 0f) + numberValue
                    "padding-left", "margin-left" -> left = (left ?: 0f) + numberValue
                }
            }
        }
    }

    /**
     * Empty value used as the starting point, for text nodes, and as the fallback when style
     * parsing throws.
     */
    constructor() : this(
        align = null,
        padding = Padding(null, null, null, null),
    )

    companion object {
        fun parse(node: Node): Styles {
            // Text nodes get empty styles without their attributes being read.
            if (node is TextNode) return Styles()
            var styles = Styles()
            node.attr("align").takeIf { it.isNotEmpty() }?.let { alignment ->
                styles = Styles(
                    align = TextAlignment.fromValue(alignment),
                    padding = styles.padding,
                )
            }
            val style = node.attr("style")
            if (style.isEmpty()) return styles

            // The declaration "color" has no colon, so its split has one element. Destructuring
            // `value` then throws; this is caught here and the whole style attribute falls back to
            // empty, including any earlier `text-align`.
            val parsedStyles = runCatching {
                val paddingBuilder = Padding.Builder()
                // Each `text-align` replaces the accumulator, so "text-align: left; text-align:
                // right" ends with the alignment for "right". Other properties pass the
                // accumulator through unchanged.
                val alignment = style.splitToSequence(";")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .map { properties -> properties.split(":").map { it.trim() } }
                    .fold<List<String>, TextAlignment?>(null) { acc, (property, value) ->
                        when (property) {
                            "text-align" -> TextAlignment.fromValue(value)

                            "margin", "margin-left", "margin-right", "margin-top", "margin-bottom",
                            "padding", "padding-left", "padding-right", "padding-top", "padding-bottom"
                            -> acc.also { paddingBuilder.applyProperty(property, value) }

                            else -> acc
                        }
                    }
                Styles(
                    align = alignment,
                    padding = Padding(
                        top = paddingBuilder.top,
                        bottom = paddingBuilder.bottom,
                        left = paddingBuilder.left,
                        right = paddingBuilder.right,
                    ),
                )
            }.getOrElse { Styles() }

            // A text-align from the style attribute takes precedence over the align attribute.
            return Styles(
                align = parsedStyles.align ?: styles.align,
                padding = Padding(
                    top = styles.padding.top ?: parsedStyles.padding.top,
                    bottom = styles.padding.bottom ?: parsedStyles.padding.bottom,
                    left = styles.padding.left ?: parsedStyles.padding.left,
                    right = styles.padding.right ?: parsedStyles.padding.right,
                ),
            )
        }
    }
}
