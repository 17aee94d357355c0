package de.ralmetra.app.android.ui.shared

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import de.ralmetra.app.android.ui.stores.StoreSliderCallback

/**
 * The default behavior of the SnapOnScrollListener.
 * If `[NOTIFY_ON_SCROLL_STATE_IDLE]` is passed to the constructor, the change will only be
 * notified once the user stopped scrolling and a part of the item.
 * With `[NOTIFY_ON_SCROLL]` the change in position will be notified on each scroll call.
 */
val defaultBehavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL

/**
 * A helper method for adding a [SnapOnScrollListener] to the provided RecyclerView.
 *
 * @param onSnapped will be notified about an item snap with the new position and
 *                  the direction it snapped to.
 * @param notifyInitial will call the method above on init also
 */
fun RecyclerView.attachSnapping(
    snapHelper: PagerSnapHelper,
    listenerBehavior: SnapOnScrollListener.Behavior = defaultBehavior,
    onSnapped: (position: Int, direction: SnapDirection, fromInitial: Boolean) -> Unit,
    notifyInitial: Boolean = false
) {
    // PagerSnapHelper throws IllegalStateException if this RecyclerView already has an
    // OnFlingListener, so attach at most once per view.
    snapHelper.attachToRecyclerView(this)
    // A new listener is added on every call and is never removed.
    addOnScrollListener(
        SnapOnScrollListener(
            snapHelper = snapHelper,
            behavior = listenerBehavior,
            notifyInitial = notifyInitial,
            onSnapPositionChange = onSnapped
        )
    )
}

/**
 * Returns the adapter position of the currently snapped view, or -1 if there is none.
 */
fun SnapHelper.findSnappedPosition(
    recyclerView: RecyclerView
): Int {
    // -1 is returned both without a layout manager and when no view is snapped.
    val layoutManager = recyclerView.layoutManager ?: return -1
    val snapView = findSnapView(layoutManager) ?: return -1
    return layoutManager.getPosition(snapView)
}

/**
 * Notifies [onSnapped] of the item that's considered to be snapped to once scrolling has stopped.
 */
fun RecyclerView.withSnapping(
    snapHelper: PagerSnapHelper,
    onSnapped: StoreSliderCallback
) {
    // Unlike SnapOnScrollListener, this reports on every change to idle, even if the snapped
    // position did not change.
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                val lastScrollState = newState
                // Throws when the layout manager is missing at the time scrolling changes state,
                // not when the listener is attached.
                val layoutManager =
                    this@withSnapping.layoutManager
                        ?: throw IllegalStateException("LayoutManager must be set to enable snapping.")

                if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(layoutManager)?.let { view ->
                        val lastSnappedPosition = layoutManager.getPosition(view)
                        onSnapped.invoke(lastSnappedPosition, view)
                    }
                }
            }
        }
    )
}
