package de.ralmetra.app.android.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * @property snapHelper The [SnapHelper] to work with. Set this by calling the helper's [SnapHelper.attachToRecyclerView] method and pass the helper in the constructor of this listener.
 * @property behavior determine whether the listener should be triggered for every
 * position during scrolling or only when the scroll paused
 * @property callback a callback which gets triggered as soon as a new snapPosition has been found. Depending on [behavior],
 * this can get triggered for every index the user passes or only when the scroll idles.
 * @property alwaysNotify determine if the listener should be triggered even when the previous snap
 * position is unknown. Otherwise, with [Behavior.NOTIFY_ON_SCROLL], the callback is skipped for
 * the first position found after an unknown one.
 *
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val callback: ((position: Int, direction: SnapDirection) -> Unit)?,
    private val behavior: Behavior,
    private val alwaysNotify: Boolean
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * NO_POSITION until a snap position is found. It returns to NO_POSITION whenever the lookup
     * finds none.
     */
    private var currentPosition: Int = RecyclerView.NO_POSITION

    /**
     * Callback invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     * <p>
     * This callback will be invoked once for each scroll event, so there are
     * scenarios on which this callback is invoked with both dx and dy values being 0.
     * <p>
     * If you are looking for a notification when the RecyclerView stopped scrolling,
     * use {@link #onScrollStateChanged(RecyclerView, int)}.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx  The amount of horizontal scroll.
     * @param dy  The amount of vertical scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // onScrolled fires per scroll event, so the callback can fire for every item passed, not
        // only the final one.
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapChange(recyclerView)
        }
    }

    /**
     * Callback invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of {@link #SCROLL_STATE_IDLE},
     * {@link #SCROLL_STATE_DRAGGING} or {@link #SCROLL_STATE_SETTLING}.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the change to idle counts; dragging and settling are ignored.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapChange(recyclerView)
        }
    }

    private fun notifySnapChange(recyclerView: RecyclerView) {
        val newSnapPosition = snapHelper.findSnapPosition(recyclerView)
        // Repeated events on the same position never notify.
        if (currentPosition != newSnapPosition) {
            // In NOTIFY_ON_SCROLL mode the first position after an unknown one is skipped unless
            // alwaysNotify is set. In idle mode it is always reported. A change to NO_POSITION is
            // reported as BACKWARD.
            if (alwaysNotify || !(currentPosition == RecyclerView.NO_POSITION && behavior != Behavior.NOTIFY_ON_SCROLL_STATE_IDLE)) {
                // Starting from unknown (-1), any valid position counts as FORWARD, e.g. -1 to 0.
                val direction = if (currentPosition < newSnapPosition) {
                    SnapDirection.FORWARD
                } else {
                    SnapDirection.BACKWARD
                }
                callback?.invoke(newSnapPosition, direction)
            }
            // Updated even when the callback was skipped, so the next change is compared against
            // this position.
            currentPosition = newSnapPosition
        }
    }
}
