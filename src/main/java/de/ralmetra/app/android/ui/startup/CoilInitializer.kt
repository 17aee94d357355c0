/*
 * Replaces Coil's global image loader at startup with one that adds an animated-image decoder and
 * uses a custom OkHttp client.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import coil.Coil
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import timber.log.Timber

class CoilInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java)
    }

    override fun create(context: Context) {
        // Starting from the current loader's builder keeps its existing settings and only adds the
        // changes below.
        val loader = Coil.imageLoader(context).newBuilder()
            .components {
                // On API 28 and higher the ImageDecoder-based decoder is used; older versions fall
                // back to GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .okHttpClient { HttpImages.createClient(true) }
            .build()
        // Every later Coil request that uses the global loader gets this configuration.
        Coil.setImageLoader(loader)

        Timber.i("CoilInitializer is initialized.")
    }
}
