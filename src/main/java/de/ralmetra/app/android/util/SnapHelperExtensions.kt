package de.ralmetra.app.android.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Attaches a [SnapHelper] to the [RecyclerView] and provides a callback for when a new
 * position was snapped on the screen.
 *
 * @param snapHelper the [SnapHelper] to use
 * @param listenerBehavior determine whether the listener supplied should be triggered for every
 * position during scrolling or only when the scroll paused
 * @param alwaysNotify determine if the listener should be triggered even when the previous snap
 * position is unknown. Otherwise, with [SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL], the
 * callback is skipped for the first position found after an unknown one.
 * @param callback a callback to get notified about the new position and the direction in which the
 * user scrolled. Note: this is trigger every time when the user scrolles over an index
 * independently of whether he/she actually does a full snap.
 */
fun RecyclerView.attachSnapListener(
    snapHelper: SnapHelper,
    listenerBehavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    alwaysNotify: Boolean = false,
    callback: ((position: Int, direction: SnapDirection) -> Unit)? = null
) {
    // attachToRecyclerView throws if the RecyclerView already has a different OnFlingListener.
    snapHelper.attachToRecyclerView(this)
    // Each call adds another listener, so attaching twice fires the callback twice.
    val scrollListener = SnapOnScrollListener(snapHelper, callback, listenerBehavior, alwaysNotify)
    addOnScrollListener(scrollListener)
}

/**
 * Returns NO_POSITION when there is no layout manager or no snap view, e.g. for an empty list.
 */
fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
