/*
 * Glide app module that routes URL image loads through an OkHttp client from HttpImages. It also
 * makes every drawable load cross-fade in by default.
 */
package de.ralmetra.app.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import de.ralmetra.app.android.ui.startup.HttpImages
import java.io.InputStream

@GlideModule
class RalmetraGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replaces the default URL-to-stream loader, so that URL image requests use the client
        // built by HttpImages.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(HttpImages.createClient(true))
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Images fade in over 300 ms unless a request sets its own transition.
        builder.setDefaultTransitionOptions(
            Drawable::class.java,
            DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder(300).build())
        )
    }
}
