/*
 * Walks a whole table subtree with a jsoup NodeTraversor. The text of every `th` goes into one
 * header list, and the `td` texts of each `tr` go into one row. A row opens when the walk enters
 * `tr` and closes when it leaves, so cells belong to their nearest enclosing row.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.internal.toAnnotatedString
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import org.jsoup.nodes.Node
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor

class TableBuilder : Builder {
    private val headers = mutableListOf<AnnotatedString>()
    private val rows = mutableListOf<HtmlComponent.Table.Row>()

    override fun accepts(node: Node): Boolean = node.nameIs("table")

    override fun head(node: Node, depth: Int) {
        NodeTraversor.traverse(object : NodeVisitor {
            // Holds the cells of the row being read; a new list is made each time a `tr` is
            // entered.
            private var cells: MutableList<AnnotatedString> = mutableListOf()

            override fun head(node: Node, depth: Int) {
                when {
                    node.nodeName() == "tr" -> cells = mutableListOf()
                    // Headers are taken from anywhere in the table, not tied to a row, so a
                    // header-only row still adds its headers.
                    node.nodeName() == "th" -> addIfNotNull(node.toAnnotatedString(), headers)
                    node.nodeName() == "td" -> addIfNotNull(node.toAnnotatedString(), cells)
                }
            }

            override fun tail(node: Node, depth: Int) {
                if (node.nodeName() == "tr") {
                    addIfNotNull(
                        HtmlComponent.Table.Row(cells.takeIf { it.isNotEmpty() }?.toPersistentList() ?: return),
                        rows,
                    )
                }
            }
        }, node)
    }

    override fun build(): HtmlComponent? {
        // Headers may be empty; only the absence of data rows makes the table null.
        return HtmlComponent.Table(
            headers.toImmutableList(),
            rows
                .takeIf { it.isNotEmpty() }
                ?.toPersistentList() ?: return null,
        )
    }
}
