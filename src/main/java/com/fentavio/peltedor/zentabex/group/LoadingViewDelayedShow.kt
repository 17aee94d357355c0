package com.fentavio.peltedor.zentabex.group

// Posts the loading view's action with a 500 ms delay.
private class LoadingViewDelayedShow(
    private val host: ReelsGroupView
) : () -> Unit {
    override fun invoke() {
        host.loadingView.let { loadingView ->
            loadingView.view.postDelayed(
                androidx.window.layout.adapter.extensions.a_2(loadingView, 22), 500
            )
        }
    }
}
