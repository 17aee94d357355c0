package com.fentavio.peltedor.zentabex.layer

/**
 * A tap on a quiz layer outside its answers, at [x] in the feed's coordinates: the right half goes
 * to the next item, the left half to the previous one.
 */
internal class FeedUserTapRelay(private val feed: ZentaBexLayerView) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        feed.onNextClick?.invoke(x >= feed.width / 2f)
    }
}
