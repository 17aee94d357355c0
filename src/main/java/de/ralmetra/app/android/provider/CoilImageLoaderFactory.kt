/*
 * Builds the app-wide Coil image loader. Requests go through an OkHttp-based fetcher, Ktor Url
 * data is mapped to strings, and GIF or animated decoders are chosen by API level, with SVG
 * support added. Coil logging goes to Timber only in internal environments.
 */
package de.ralmetra.app.android.provider

import android.content.Context
import android.os.Build
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.CacheStrategy
import coil3.network.ConcurrentRequestStrategy
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.svg.SvgDecoder
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import okhttp3.Call

@Suppress("UNCHECKED_CAST")
class CoilImageLoaderFactory : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .logger(if (RsmEnv.current.isInternalEnv()) TimberLogger else null)
            .components {
                // Each CoilDefaultsSupplier is cast unchecked to the function type this fetcher
                // factory expects, which is what the class-level UNCHECKED_CAST suppression
                // covers.
                add(
                    OkHttpNetworkFetcherFactory(
                        CoilDefaultsSupplier(0) as () -> Call.Factory,
                        CoilDefaultsSupplier(1) as () -> CacheStrategy,
                        ConnectivityChecker(),
                        CoilDefaultsSupplier(2) as () -> ConcurrentRequestStrategy,
                    ),
                )
                // With this mapper registered, callers can pass a Ktor Url as image data; it is
                // turned into a String before fetching.
                add(UrlMapper())
                // Animated images are decoded natively from API 28 on.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    // GifDecoder is the fallback for devices below API 28.
                    add(GifDecoder.Factory())
                }
                add(SvgDecoder.Factory())
            }
            .build()
}
