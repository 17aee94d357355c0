/*
 * Shows a row of tier entries in a RecyclerView where tapping an entry selects it and select marks
 * at most one entry as selected. Each DorriLiaTierListItem is wrapped together with a selected
 * flag. A click in TierViewHolder calls select, which rebuilds the whole wrapper list, replaces
 * items and then tells selectionListener the tapped index. The diff callback installed at
 * construction compares wrappers by equality, so a selection change shows up as content changes of
 * the entries whose flag flipped. A smooth scroller that snaps to the start is built from the
 * RecyclerView's context.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaTiersSliderViewHolderBinding
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

@StabilityInferred(parameters = 0)
class DorriLiaTiersAdapter(
    val recyclerView: RecyclerView,
    private val selectionListener: ((Int) -> Unit)?
) : GenericAdapter<DorriLiaTiersAdapter.DorriLiaTierListItemWrapper>(0) {

    @StabilityInferred(parameters = 0)
    data class DorriLiaTierListItemWrapper(
        val item: DorriLiaTierListItem,
        val selected: Boolean
    ) : ListItem {
        override val viewType: Int = item.viewType
    }

    override fun createViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<DorriLiaTierListItemWrapper> {
        val binding = DorriliaTiersSliderViewHolderBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return TierViewHolder(binding)
    }

    /**
     * Marks only the item at newSelection as selected. An out-of-range index, such as
     * RecyclerView.NO_POSITION (-1) from a detached holder, clears every selection and still
     * reaches the listener.
     */
    fun select(newSelection: Int) {
        items.map { it as DorriLiaTierListItemWrapper }.mapIndexed { index: Int, wrapper: DorriLiaTierListItemWrapper ->
            DorriLiaTierListItemWrapper(
                wrapper.item,
                selected = index == newSelection
            )
        }
            ?.also {
                // The list is replaced before the listener runs, so a listener that reads items
                // already sees the new selection.
                items = it
                selectionListener?.invoke(newSelection)
            }
    }

    class MItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            // Every pair counts as the same entry, so DiffUtil pairs entries by position and a
            // flipped selected flag becomes a change at that index.
            return true
        }

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            return oldItem.equals(newItem)
        }
    }

    inner class TierViewHolder(
        private val binding: DorriliaTiersSliderViewHolderBinding
    ) : GenericViewHolder<DorriLiaTierListItemWrapper>(binding) {

        init {
            binding.dorriliaTiersSliderViewHolderRoot.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the index matches the holder's
                // current place in the list.
                select(bindingAdapterPosition)
            }
        }

        override fun bind(listItem: ListItem) {
            val item = listItem as DorriLiaTierListItemWrapper
            val (wrappedItem, selected) = item
            binding.fieldTierRecommendation.text = wrappedItem.threshold.toString()
            binding.fieldTierText.text = itemView.resources
                .getQuantityText(R.plurals.n_points_for_a, wrappedItem.threshold)
            val position = wrappedItem.position

            binding.pointsRemaining.apply {
                // Example: position 5 shows the remaining-points text, while position 0 or below
                // hides it and shows the check instead. INVISIBLE keeps the space reserved, so the
                // layout does not shift.
                visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                text = resources.getString(R.string.n_points_remaining_for, position)
            }
            binding.check.visibility = if (position <= 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.selectionIndicator.visibility = if (selected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.selectionPointer.visibility = if (selected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This value is milliseconds per pixel. At 400 dpi it gives 0.25 ms, so scrolling 1000
            // px takes about 250 ms. That is four times slower than the LinearSmoothScroller
            // default of 25f/densityDpi.
            return 100f / displayMetrics.densityDpi
        }
    }

    init {
        // This runs after the property initialisers above, so the diff callback is in place once
        // construction finishes.
        itemCallback = MItemCallback()
    }
}
