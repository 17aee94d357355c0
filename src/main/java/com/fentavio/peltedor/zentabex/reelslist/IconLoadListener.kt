package com.fentavio.peltedor.zentabex.reelslist

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.log.PeltedorLogger

/**
 * Follows the load of a bar group's cover image: a failure is logged and the cover keeps the
 * group's background colour; Glide draws the image either way.
 */
internal class IconLoadListener(
    private val view: ReelsGroupView,
    private val group: StoryGroup
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        PeltedorLogger.warn("Cover image of group ${group.uniqueId} could not be loaded: ${e?.message}")
        view.settings.groupStyle.iconBackgroundColor?.let { view.setBackgroundColor(it) }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
