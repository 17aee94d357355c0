/*
 * Glide listener that counts image loads for one layer view: only the first failure is posted to
 * the main thread, and the view is told once the number of ready images matches its layer count.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.callbacks.ViewLoadFailRunnable

internal class ImageLoadListener(
    private val view: PeltedorLayerView
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Only the first failure is reported
        if (view.loadFailCount.incrementAndGet() == 1) {
            Handler(Looper.getMainLooper()).post(ViewLoadFailRunnable(view, 1))
        }
        // Returning false lets Glide go on with its own failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val imageGetCount = view.imageReadyCounter.incrementAndGet()
        // With three layers, the third ready image makes the count 3 and fires onImageReady;
        // resetting first lets a later round start from zero.
        if (imageGetCount == view.peltedorLayer.layers.size) {
            view.imageReadyCounter.set(0)
            view.onImageReady()
        }
        return false
    }
}
