package de.ralmetra.app.android.ui.dorrilia.tiers

import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.ui.shared.SnapDirection

class DorriLiaTiersScrollListener(
    private val fragment: DorriLiaTiersFragment,
    private val recyclerView: RecyclerView,
    private val switchId: Int,
) : Function3<Int, SnapDirection, Boolean, Unit> {

    override fun invoke(position: Int, snapDirection: SnapDirection, isCentered: Boolean) {
        when (switchId) {
            0 -> {
                val adapter = fragment.tiersAdapter
                val smoothScroller = adapter.smoothScroller
                // The target must be set before the scroller starts, because startSmoothScroll
                // reads it when it begins.
                smoothScroller.targetPosition = position
                adapter.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                adapter.select(position)
                // The content list follows the selected tier once the slider has been laid out.
                fragment.mBinding.root.post { recyclerView.scrollToPosition(position) }
            }
            else -> {
                // The snapped position is reported relative to the snap direction; look at the neighbour it came from.
                val mirroredPosition = when (snapDirection) {
                    SnapDirection.FORWARD -> position - 1
                    SnapDirection.BACKWARD -> position + 1
                }
                // Example: position 3 snapped FORWARD reads holder 2. The result is null when that
                // neighbour is not laid out.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(mirroredPosition)
                // The holder is looked up now and highlighted 150 ms later.
                fragment.mBinding.root.postDelayed(PositionHighlightRunnable(viewHolder), 150L)
            }
        }
    }
}
