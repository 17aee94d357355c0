/*
 * Splits a container's child nodes into runs and gives each run to one child builder, then wraps
 * the built components in a paragraph padded by the container's styles. `head` drives the child
 * builders itself, calling their `head` and then `tail` for each child. When the current builder
 * does not accept a child, that builder is built and a new one is made by `createBuilder`. `tail`
 * flushes the last run, so `build` gives the full result only after `tail`.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.internal.Styles
import kotlinx.collections.immutable.toImmutableList
import org.jsoup.nodes.Node

class ParagraphBuilder : Builder {
    private var currentBuilder: Builder? = null
    private val components = mutableListOf<HtmlComponent>()
    private var styles: Styles = Styles()

    /**
     * Returning false means that when this builder is current inside another ParagraphBuilder, the
     * next sibling always starts a new builder.
     */
    override fun accepts(node: Node): Boolean = false

    override fun tail(node: Node, depth: Int) {
        // Builds the run that was open when the last child was handled; without this the final run
        // is lost.
        currentBuilder?.let { builder ->
            addIfNotNull(builder.build(), components)
        }
    }

    override fun head(node: Node, depth: Int) {
        // These styles go to every builder created below, and their padding is used by `build`.
        styles = Styles.parse(node)

        // Consecutive children accepted by the current builder end up in the same component.
        node.childNodes().forEach { childNode ->
            val builder = when (val current = currentBuilder) {
                null -> createBuilder(childNode, styles)
                else -> when {
                    current.accepts(childNode) -> current

                    else -> {
                        // The previous run ends here, so it is built before the next builder
                        // replaces it.
                        addIfNotNull(current.build(), components)
                        createBuilder(childNode, styles)
                    }
                }
            }
            currentBuilder = builder
            builder.head(childNode, depth + 1)
            builder.tail(childNode, depth + 1)
        }
    }

    override fun build(): HtmlComponent? =
        components.takeIf { it.isNotEmpty() }?.let { items ->
            HtmlComponent.Paragraph(
                items.toImmutableList(),
                styles.padding,
            )
        }
}
