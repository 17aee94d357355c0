/*
 * Creates Builder instances preset with a URL, each backed by the process-wide Coil
 * SingletonImageLoader, the application coroutine scope and the injected IO dispatcher. Callers
 * finish the chain on the returned Builder, except with loadWithListener, which builds and
 * enqueues the request itself.
 */
package de.ralmetra.app.android.ui.shared.imageLoaderWithCoil

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.content.Context

import coil3.SingletonImageLoader
import coil3.request.ImageRequest

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A thin wrapper around [coil3.ImageLoader] to utilise an application level coroutine scope.
 */
@Singleton
class ImageLoaderWithCoil @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    fun builderForUrlSized(url: String, width: Int = 0, height: Int = 0): Builder {
        val builder = Builder(
            context,
            SingletonImageLoader.get(context),
            appScope,
            dispatcher
        )
        // With the default width and height of 0, the URL passes through unchanged; both must be
        // positive to add the size query.
        val requestUrl = UrlProvider(url, width, height).url.value
        builder.requestBuilder = ImageRequest.Builder(context).data(requestUrl)
        return builder
    }

    /**
     * Gives the same result as builderForUrlSized(url) with the default sizes.
     */
    fun builderForUrl(url: String): Builder {
        val builder = Builder(
            context,
            SingletonImageLoader.get(context),
            appScope,
            dispatcher
        )
        val requestUrl = UrlProvider(url, 0, 0).url.value
        builder.requestBuilder = ImageRequest.Builder(context).data(requestUrl)
        return builder
    }

    fun loadWithListener(
        url: String,
        successCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit,
    ) {
        val loader = SingletonImageLoader.get(context)
        val builder = Builder(
            context,
            loader,
            appScope,
            dispatcher
        )
        val requestUrl = UrlProvider(url, 0, 0).url.value
        builder.requestBuilder = ImageRequest.Builder(context).data(requestUrl)
        // The listener must be attached before build(), since it is set on the request builder.
        builder.listener(successCallback, errorCallback)
        val requestBuilder = builder.requestBuilder ?: error("Call load() first")
        // No target is set, so Coil only loads the image, and the outcome reaches the caller
        // solely through the two callbacks.
        loader.enqueue(requestBuilder.build())
    }
}
