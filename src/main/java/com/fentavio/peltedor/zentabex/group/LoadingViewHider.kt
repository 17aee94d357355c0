/*
 * Hides the loading view after clearing every pending callback and message on its handler.
 */
package com.fentavio.peltedor.zentabex.group

import android.view.View

internal class LoadingViewHider(val feed: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        feed.loadingView.handler.removeCallbacksAndMessages(null)
        feed.loadingView.view.visibility = View.INVISIBLE
    }
}
