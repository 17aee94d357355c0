/*
 * Maps a single input to a single output chosen by kind. Kind 0 turns a list of children into a
 * sorted copy. Every other kind reads a fixed string from a Context. Kind 2 and any kind outside 0
 * to 3 give the same status-code error text.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.Child

class ChildrenListMapper(
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The input must match the kind: a non-List for kind 0, or a non-Context for any other kind,
     * fails the cast with a ClassCastException.
     */
    override fun invoke(it: Any?): Any {
        return when (kind) {
            0 -> {
                // latest birth date first, then by first name, as in ChildrenPresenter.loadChildren
                @Suppress("UNCHECKED_CAST")
                val children = it as List<Child>
                // sortedWith returns a new list and leaves the input as it is. For two children
                // with the same birth date, such as Anna and Ben, Anna comes first.
                children.sortedWith(compareByDescending<Child> { child -> child.birthDate }.thenBy { child -> child.firstName })
            }

            1 -> {
                (it as Context).getString(R.string.save_child_edit_instance_state_not_found)
            }

            2 -> {
                (it as Context).getString(R.string.babyworld_status_code_error)
            }

            3 -> {
                (it as Context).getString(R.string.internet_needed_message)
            }

            else -> {
                (it as Context).getString(R.string.babyworld_status_code_error)
            }
        }
    }
}
