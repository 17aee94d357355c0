package de.ralmetra.app.android.ui.shared

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * An implementation of [RecyclerView.OnScrollListener] which notifies you of each item that is considered 'snapped to'
 *
 * Use with [SnapHelper] to handle RecyclerView snapping events.
 *
 * @param snapHelper the [SnapHelper] in use with the Recyclerview
 * @param onSnapPositionChange will be notified about an item snap with the new position and the direction it snapped to
 * @param notifyInitial will call the method above on init also
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChange: (position: Int, direction: SnapDirection, notifyInitial: Boolean) -> Unit,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private val notifyInitial: Boolean = false,
) : RecyclerView.OnScrollListener() {
    /**
     * NO_POSITION (-1) means nothing has been reported yet. It is also smaller than any adapter
     * position, which shapes the first direction.
     */
    private var lastPosition = RecyclerView.NO_POSITION

    /**
     * The default behavior of the SnapOnScrollListener.
     * If `[NOTIFY_ON_SCROLL_STATE_IDLE]` is passed to the constructor, the change will only be
     * notified once the user stopped scrolling and a part of the item.
     * With `[NOTIFY_ON_SCROLL]` the change in position will be notified on each scroll call.
     */
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE,
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifySnapPosition(recyclerView)
            }
        }
    }

    /**
     * Example with NOTIFY_ON_SCROLL and notifyInitial false. The first snap to 0 only records 0. A
     * later snap to 2 reports (2, FORWARD, false), and a move back to 1 reports (1, BACKWARD,
     * false).
     */
    private fun notifySnapPosition(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.findSnappedPosition(recyclerView)
        val snapPositionChanged = lastPosition != snapPosition
        if (snapPositionChanged) {
            // With NOTIFY_ON_SCROLL_STATE_IDLE the first snap is always reported, whatever
            // notifyInitial says. A snapped result of -1 after a real position also counts as a
            // change and is reported.
            if (notifyInitial || lastPosition != RecyclerView.NO_POSITION || behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) {
                val snapDirection =
                    if (lastPosition < snapPosition) {
                        SnapDirection.FORWARD
                    } else {
                        SnapDirection.BACKWARD
                    }

                // The third argument is true only for the first report, since lastPosition is then
                // still NO_POSITION. The first direction is then always FORWARD.
                onSnapPositionChange(snapPosition, snapDirection, lastPosition == RecyclerView.NO_POSITION)
            }
            // Updated even when the callback was skipped, so the first snap is never reported
            // later as a change.
            lastPosition = snapPosition
        }
    }
}
