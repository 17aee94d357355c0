/*
 * Calls onTutorialStart, if it is set, only when the view holds more than one group;
 * GroupItemsObserver posts it to the main looper after each list change.
 */
package com.fentavio.peltedor.zentabex.group

internal class TutorialStartRunnable(private val view: GroupFeedRecyclerView) : Runnable {

    override fun run() {
        if (view.peltedorGroupItems.size > 1) {
            view.onTutorialStart?.invoke()
        }
    }
}
