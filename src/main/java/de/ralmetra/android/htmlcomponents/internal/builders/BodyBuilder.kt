/*
 * Collects the direct children of a body node into a list of HtmlComponents. `head` walks the
 * child nodes in order and keeps one current child builder. Consecutive nodes that this builder
 * accepts are fed into it. When a node is not accepted, the builder's result is stored and a new
 * builder is created for that node. `tail` stores the last builder's result, so `head` must run
 * before `tail`, and `tail` before `build`.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.internal.Styles
import kotlinx.collections.immutable.toImmutableList
import org.jsoup.nodes.Node

internal class BodyBuilder : Builder {
    var childBuilder: Builder? = null
    val children = ArrayList<HtmlComponent>()
    var styles: Styles = Styles()

    override fun accepts(node: Node): Boolean = node.nameIs("body")

    override fun build(): HtmlComponent = HtmlComponent.Body(content = children.toImmutableList())

    override fun head(node: Node, depth: Int) {
        // The body's own styles are handed to every child builder created below.
        styles = Styles.parse(node)
        node.childNodes().forEach { childNode: Node ->
            var builder = childBuilder
            if (builder != null) {
                if (!builder.accepts(childNode)) {
                    addIfNotNull(builder.build(), children)
                    builder = createBuilder(childNode, styles)
                    this.childBuilder = builder
                }
            } else {
                builder = createBuilder(childNode, styles)
                this.childBuilder = builder
            }
            // Children are visited directly with `head` then `tail` at `depth` + 1 rather than
            // through a jsoup traversal.
            builder.head(node = childNode, depth = depth + 1)
            builder.tail(node = childNode, depth = depth + 1)
        }
    }

    override fun tail(node: Node, depth: Int) {
        childBuilder?.let { builder -> addIfNotNull(builder.build(), children) }
    }
}
