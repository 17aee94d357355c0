/*
 * A jsoup NodeVisitor that reads nodes in `head`, reports through `accepts` whether a sibling
 * joins it, and builds a component or null.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import de.ralmetra.android.htmlcomponents.HtmlComponent
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

internal interface Builder : NodeVisitor {
    override fun head(node: Node, depth: Int)

    override fun tail(node: Node, depth: Int) {
        /* no-op */
    }

    fun accepts(node: Node): Boolean
    fun build(): HtmlComponent?
}
