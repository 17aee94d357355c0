package de.ralmetra.app.android.ui.startup

import okhttp3.OkHttpClient

/**
 * The OkHttp clients that the image loaders (Coil, Glide) fetch images with. Each request asks
 * for the image formats the app shows, GIF only where [includeGif] is set.
 */
object HttpImages {

    @JvmStatic
    fun createClient(includeGif: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AcceptHeaderInterceptor(includeGif))
            .build()

    /**
     * The call factory of Coil's network fetcher.
     */
    @JvmStatic
    fun createNetworkClient(includeGif: Boolean): OkHttpClient = createClient(includeGif)
}
