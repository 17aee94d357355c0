package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * A tap on a layer outside its controls, at [x] in the presenter's coordinates: the right half
 * goes to the next story, the left half to the previous one.
 */
internal class UserTapPointForwarder(
    private val presenter: LayerPresenter
) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        presenter.onNextClick?.invoke(x >= presenter.width / 2f)
    }
}
