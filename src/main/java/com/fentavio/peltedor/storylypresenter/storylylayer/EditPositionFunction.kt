package com.fentavio.peltedor.storylypresenter.storylylayer

import android.graphics.Bitmap

/** The story as it is drawn now, for a layer that shows it behind its own content. */
internal class EditPositionFunction(
    private val presenter: LayerPresenter
) : () -> Bitmap? {
    override fun invoke(): Bitmap? =
        if (presenter.width > 0 && presenter.height > 0) presenter.getCurrentScene() else null
}
