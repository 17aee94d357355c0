/*
 * Shows a horizontal slider of tiers and reports which tier is selected to an optional callback.
 * The selection is stored in the list itself, as the selected flag of each wrapper. submitTiers
 * takes a list whose flags are already set. A tap on a tier, or a call to scrollToTier, rebuilds
 * the list with the flag moved and submits it again. The diff callback treats any two wrappers as
 * the same item and compares their contents by data-class equality, so moving the flag rebinds
 * only the holders whose flag changed.
 */
package de.ralmetra.app.android.dorrilia.tiers

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericAdapter
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.databinding.DorriliaTiersSliderViewHolderBinding

class DorriLiaTiersAdapter(private val recyclerView: RecyclerView,
                            private val onSelectionChanged: ((tierIndex: Int) -> Unit)?)
    : GenericAdapter<DorriLiaTiersAdapter.DorriLiaTierListItemWrapper>() {

    /**
     * One scroller instance is reused for every scrollToTier call. SNAP_TO_START lines the target
     * tier's start up with the list's start. The speed is 100 / densityDpi ms per pixel, so at 480
     * dpi a 960 px scroll takes about 200 ms.
     */
    private val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
        override fun getHorizontalSnapPreference() = SNAP_TO_START

        // 100 ms per inch
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 100f / displayMetrics.densityDpi
    }

    init {
        // Installs the diff callback that submitList uses to compare old and new wrapper lists.
        setItemCallback(MItemCallback())
    }

    /**
     * Copies every wrapper, setting selected only where its position equals index. For example,
     * three tiers with index 1 become false, true, false. If no list has been submitted yet, it
     * returns before the callback. An out-of-range index leaves no tier selected but is still
     * passed to the callback.
     */
    private fun updateSelection(index: Int) {
        val items = items ?: return
        val selectedItems = items.mapIndexed { idx, item ->
            item.copy(selected = idx == index)
        }
        submitList(selectedItems)
        onSelectionChanged?.invoke(index)
    }

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int)
            : GenericBindingViewHolder<out DorriLiaTierListItemWrapper> {
        val binding = DorriliaTiersSliderViewHolderBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return TierViewHolder(binding)
    }

    /**
     * The smooth scroll is only started when a layout manager is attached, but the selection and
     * callback are updated either way.
     */
    fun scrollToTier(index: Int) {
        smoothScroller.targetPosition = index
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        updateSelection(index)
    }

    /**
     * If several items arrive selected, only the first one's index is reported and scrolled to.
     */
    fun submitTiers(items: List<DorriLiaTierListItemWrapper>) {
        submitList(items)
        // indexOfFirst yields -1 when no tier is selected, and that -1 reaches both the callback
        // and scrollToPosition unchanged.
        val selectedIndex = items.indexOfFirst { it.selected }
        onSelectionChanged?.invoke(selectedIndex)

        // Scroll to the initially selected item
        recyclerView.scrollToPosition(selectedIndex)
    }

    /**
     * Equality covers both the tier and the selected flag, so toggling selection alone counts as
     * changed content.
     */
    data class DorriLiaTierListItemWrapper(val item: DorriLiaTierListItem, val selected: Boolean) : ListItem {
        override val viewType = item.viewType
    }

    inner class TierViewHolder(private val binding: DorriliaTiersSliderViewHolderBinding)
        : GenericBindingViewHolder<DorriLiaTierListItemWrapper>(binding) {

        init {
            // The position is read when the tap happens, so the listener set once here follows
            // whatever position the holder is bound to later.
            binding.tierContainer.setOnClickListener { updateSelection(adapterPosition) }
        }

        override fun bind(item: DorriLiaTierListItemWrapper) {
            val tier = item.item
            binding.pointsValue.text = tier.threshold.toString()
            binding.pointsLabel.text = itemView.resources.getQuantityText(R.plurals.points, tier.threshold)
            val pointsRemaining = tier.points
            binding.pointsRemaining.text = itemView.resources.getString(R.string.points_remaining, pointsRemaining)
            // The remaining text and the check mark are exclusive. For example, points 0 gives a
            // visible check with hidden text, while points 50 gives the reverse.
            binding.pointsRemaining.visibility = if (pointsRemaining <= 0) View.INVISIBLE else View.VISIBLE
            binding.check.visibility = if (pointsRemaining > 0) View.INVISIBLE else View.VISIBLE
            binding.selectionIndicator.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            binding.selectionPointer.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        }
    }

    // Compares wrappers by their item and selection state
    private class MItemCallback : DiffUtil.ItemCallback<DorriLiaTierListItemWrapper>() {
        override fun areContentsTheSame(oldItem: DorriLiaTierListItemWrapper, newItem: DorriLiaTierListItemWrapper) = oldItem == newItem
        /**
         * Every old/new pair is the same item, so a change shows as a content update at the same
         * position rather than as a move or insert.
         */
        override fun areItemsTheSame(oldItem: DorriLiaTierListItemWrapper, newItem: DorriLiaTierListItemWrapper) = true
    }
}
