package de.ralmetra.app.android.ui.babywelt.children

import android.content.Context

class ChildrenListMapper(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any {
        return when (kind) {
            // Kind 0 expects a list and returns a new sorted copy, leaving the input as is; every
            // other kind expects a Context and returns a string.
            0 -> {
                val items = it as List<ChildrenListItem>
                items.sortedWith(ChildrenThenByComparator(ChildrenDescendingComparator()))
            }

            1 -> {
                (it as Context).getString(2132018658)
            }

            2 -> {
                (it as Context).getString(2132017371)
            }

            3 -> {
                (it as Context).getString(2132017893)
            }

            else -> {
                (it as Context).getString(2132017371)
            }
        }
    }
}
