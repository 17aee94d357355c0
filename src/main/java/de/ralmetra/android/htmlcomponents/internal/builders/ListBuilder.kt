/*
 * Gathers the text of each direct `li` child of a list element and returns it as one list
 * component, or nothing when no item has visible text.
 */
package de.ralmetra.android.htmlcomponents.internal.builders

import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.internal.toAnnotatedString
import kotlinx.collections.immutable.toPersistentList
import org.jsoup.nodes.Node

/**
 * Items keep their document order, and `isOrdered` picks which list tag is accepted and which
 * component type `build` returns.
 */
class ListBuilder(
    private val isOrdered: Boolean,
) : Builder {

    private val items = ArrayList<AnnotatedString>()

    override fun accepts(node: Node): Boolean =
        node.nodeName() == if (isOrdered) "ol" else "ul"

    override fun build(): HtmlComponent? {
        val list = if (items.isEmpty()) null else items.toPersistentList()
        return when {
            // An empty list, or one whose items are all blank, gives null, so a list of
            // whitespace-only items adds no component.
            list == null || list.any { it.text.isNotBlank() }.not() -> null
            isOrdered -> HtmlComponent.OrderedList(list)
            else -> HtmlComponent.UnorderedList(list)
        }
    }

    override fun head(node: Node, depth: Int) {
        for (childNode in node.childNodes()) {
            if (childNode.nameIs("li")) {
                // Only direct children named `li` count, in child order; text or other nodes
                // between items are skipped.
                addIfNotNull(childNode.toAnnotatedString(), items)
            }
        }
    }
}
