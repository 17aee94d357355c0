package com.fentavio.peltedor.zentabex.group

import android.view.View

// Posts the loading view's action with a 500 ms delay.
internal class LoadingViewDelayedShow(
    private val host: ReelsGroupView
) : () -> Unit {
    override fun invoke() {
        host.loadingView.let { loadingView ->
            // Posted on the loading view's handler, which LoadingViewHider clears.
            loadingView.handler.postDelayed(
                { loadingView.view.visibility = View.VISIBLE }, 500
            )
        }
    }
}
