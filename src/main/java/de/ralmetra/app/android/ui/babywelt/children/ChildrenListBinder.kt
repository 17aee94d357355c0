/*
 * Drives the children screen from the fragment's view binding, applied as a function to that
 * binding. The two constructors take the same arguments and differ only in their order, and that
 * order picks the mode. List mode switches between the empty state and the list, creates the
 * adapter on the fragment the first time, and pushes the items into it. The other mode only shows
 * or hides the add button.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.view.View
import de.ralmetra.app.android.databinding.FragmentBabyweltChildrenBinding

class ChildrenListBinder : (FragmentBabyweltChildrenBinding) -> Unit {
    // 0 binds the children list, 1 updates the add button
    private val mode: Int
    private val fragment: BabyweltChildrenFragment
    private val items: List<ChildrenListItem>

    /**
     * Fragment first, items second selects mode 1, the add-button update.
     */
    constructor(fragment: BabyweltChildrenFragment, items: List<ChildrenListItem>) {
        this.mode = 1
        this.fragment = fragment
        this.items = items
    }

    /**
     * Items first, fragment second selects mode 0, the list binding.
     */
    constructor(items: List<ChildrenListItem>, fragment: BabyweltChildrenFragment) {
        this.mode = 0
        this.items = items
        this.fragment = fragment
    }

    override fun invoke(binding: FragmentBabyweltChildrenBinding) {
        when (mode) {
            0 -> {
                if (items.isEmpty()) {
                    binding.emptyState.visibility = View.VISIBLE
                    binding.childrenList.visibility = View.GONE
                } else {
                    binding.emptyState.visibility = View.GONE
                    binding.childrenList.visibility = View.VISIBLE

                    // The adapter lives on the fragment and is created only once, so later calls
                    // reuse it and only replace its items.
                    if (fragment.adapter == null) {
                        fragment.adapter = ChildrenAdapter(fragment, fragment.timeProvider)
                    }
                    // The adapter is attached only when the list has none, so an adapter already
                    // attached there is left in place.
                    if (binding.childrenList.adapter == null) {
                        binding.childrenList.adapter = fragment.adapter
                    }
                    fragment.adapter?.items = items
                }
            }

            else -> {
                val presenter = fragment.presenter as ChildrenPresenter
                // Only Child entries count. With two children plus other entries the button shows,
                // and from three children on it is hidden.
                val displayedChildrenCount = items.count { it is ChildrenListItem.Child }
                if (displayedChildrenCount < 3) {
                    binding.fab.show()
                } else {
                    binding.fab.hide()
                }
            }
        }
    }
}
