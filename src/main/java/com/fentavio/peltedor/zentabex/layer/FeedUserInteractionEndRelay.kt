package com.fentavio.peltedor.zentabex.layer

/** The user's answer to a quiz layer is shown. */
internal class FeedUserInteractionEndRelay(private val feed: ZentaBexLayerView) : () -> Unit {
    override fun invoke() {
        feed.onUserInteractionEnded?.invoke()
    }
}
