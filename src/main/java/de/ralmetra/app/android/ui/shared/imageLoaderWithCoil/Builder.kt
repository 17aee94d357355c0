/*
 * Wraps a Coil request builder for one image and runs it into an ImageView, or as a suspending,
 * callback or blocking bitmap fetch. requestBuilder must be set before any terminal call, or those
 * calls throw IllegalStateException. The configuring methods return this for chaining.
 */
package de.ralmetra.app.android.ui.shared.imageLoaderWithCoil

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import coil3.ImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.error
import coil3.request.placeholder
import coil3.target.ImageViewTarget
import coil3.toBitmap

import de.ralmetra.app.android.R

import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class Builder(
    context: Context,
    private val imageLoader: ImageLoader,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : AfterLoad {

    /**
     * Only into() reads these; a null value falls back to the same placeholder_portrait drawable.
     */
    internal var placeholderRes: Int? = de.ralmetra.app.android.R.drawable.placeholder_portrait
    internal var errorRes: Int? = de.ralmetra.app.android.R.drawable.placeholder_portrait

    var requestBuilder: ImageRequest.Builder? = null

    fun placeholder(res: Int?) = apply { placeholderRes = res }

    fun error(res: Int?) = apply { errorRes = res }

    /**
     * Only sets allowHardware(false), so Coil produces software bitmaps; it does nothing while
     * requestBuilder is null.
     */
    fun disableCache() = apply {
        requestBuilder?.allowHardware(false)
    }

    /**
     * Runs the request in the caller's coroutine; an ErrorResult becomes an IllegalStateException
     * with Coil's throwable as its cause.
     */
    suspend fun fetchAsBitmap(): Bitmap {
        val request = requestBuilder?.build() ?: error("Call load() first")
        val result = imageLoader.execute(request)
        return when (result) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> throw IllegalStateException("Failed to fetch bitmap.", result.throwable)
        }
    }

    fun fetchAsBitmapAsync(
        callback: (Bitmap) -> Unit,
        mapper: (Exception) -> Unit,
        action: () -> Unit
    ) {
        // action runs synchronously on the calling thread before the launch, so it always precedes
        // either callback.
        action.invoke()
        scope.launch {
            try {
                val bitmap = fetchAsBitmap()
                withContext(dispatcher) {
                    callback(bitmap)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                withContext(dispatcher) {
                    mapper(e)
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the fetch finishes; failures are thrown straight to the
     * caller.
     */
    fun fetchAsBitmapSync(): Bitmap = runBlocking(EmptyCoroutineContext) {
        fetchAsBitmap()
    }

    fun into(target: ImageView) {
        val builder = requestBuilder ?: error("Call load() first")
        // let returns the builder, so the fallback runs only when placeholderRes is null.
        placeholderRes?.let { builder.placeholder(it) } ?: builder.placeholder(R.drawable.placeholder_portrait)
        errorRes?.let { builder.error(it) } ?: builder.error(R.drawable.placeholder_portrait)
        builder.target(ImageViewTarget(target))

        imageLoader.enqueue(builder.build())
    }

    /**
     * Must run before into() or another terminal call builds the request, and does nothing without
     * requestBuilder. Start and cancel are ignored, so a cancelled load calls neither callback.
     */
    fun listener(
        successCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit
    ) = apply {
        requestBuilder?.listener(
            object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) = Unit
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    successCallback.invoke()
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    errorCallback.invoke(result.throwable)
                }

                override fun onCancel(request: ImageRequest) = Unit
            }
        )
    }
}
