package com.fentavio.peltedor.zentabex.layer

/** The user began to answer a quiz layer. */
internal class FeedUserInteractionStartRelay(private val feed: ZentaBexLayerView) : () -> Unit {
    override fun invoke() {
        feed.onUserInteractionStarted?.invoke()
    }
}
