/*
 * Wraps many unrelated zero-argument callbacks in one Function0 class. Each instance holds a
 * target object and a kind number, and invoke picks the branch for that kind, casts the target to
 * the type that branch needs and runs it. Branches share no state, and the target is their only
 * input, so a target whose type does not match its kind fails with ClassCastException when
 * invoked. Results range from Unit and side effects such as clearing listeners, through log
 * message text, to full GIF and SVG decodes that return a DecodeResult. Any kind outside 0 to 28
 * falls to the custom-view message branch.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.WindowInfo
import androidx.core.os.bundleOf
import androidx.navigation.NavigationCallback
import androidx.room.BaseRoomConnectionManager
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.core.Version
import androidx.window.reflection.ReflectionUtils
import androidx.work.Worker

import coil3.BitmapImage
import coil3.ExtrasKt
import coil3.Image_androidKt
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.Decoder
import coil3.gif.GifDecoder
import coil3.gif.ImageRequestsKt
import coil3.gif.MovieDrawable
import coil3.gif.PixelOpacity
import coil3.gif.internal.FrameDelayRewritingSourceKt
import coil3.gif.internal.`UtilsKt$animatable2CompatCallbackOf$1`
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.request.ImageRequests_androidKt
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import coil3.svg.Svg
import coil3.svg.SvgDecoder
import coil3.util.BitmapsKt

import com.datadog.opentracing.DDSpan
import com.datadog.opentracing.PendingTrace
import com.google.firebase.sessions.UuidGenerator
import com.urbanairship.android.layout.display.DisplayArgs
import com.urbanairship.android.layout.gestures.PagerGestureEvent
import com.urbanairship.android.layout.info.CustomViewInfo
import com.urbanairship.android.layout.info.LayoutInfo
import com.urbanairship.android.layout.model.CustomViewModel
import com.urbanairship.android.layout.model.PagerModel
import com.urbanairship.android.layout.view.ScoreView
import com.urbanairship.android.layout.widget.CheckableView
import com.urbanairship.permission.Permission

import de.ralmetra.app.android.provider.CoilDefaultsSupplier

import java.lang.reflect.Modifier
import java.math.BigInteger

import kotlin.collections.CollectionsKt
import kotlin.math.roundToInt

import kotlinx.coroutines.DisposableHandle

import okhttp3.Call

class DispatchingFunction0(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    /**
     * The when is an expression, so each branch's last value is what invoke returns; branches that
     * only cause side effects yield Unit.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val node = target as CoreTextFieldSemanticsModifierNode
                DelegatableNodeKt.d(node)
                Unit
            }

            // Looks up the platform input method service through the context reached from the
            // implementation; if the lookup returns null, the cast to a non-null type throws.
            1 ->
                (target as InputMethodManagerImpl).let { impl ->
                    impl.a.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                }

            // The false argument creates the connection as not being a full editor.
            2 -> BaseInputConnection((target as LegacyTextInputMethodRequest).a, false)

            3 -> {
                val node = target as TextFieldDecoratorModifierNode
                node.q =
                    CompositionLocalConsumerModifierNodeKt.a(
                        node,
                        CompositionLocalsKt.t,
                    ) as WindowInfo
                throw NullPointerException()
            }

            4 -> {
                val node = target as TextFieldMagnifierNodeImpl28
                if (!node.q) {
                    throw NullPointerException()
                }
                node.r.value
                throw NullPointerException()
            }

            5 -> {
                val node = target as AndroidRippleNode
                DrawModifierNodeKt.a(node)
                Unit
            }

            // Returns null both when no controller is attached and when the controller writes
            // nothing into the fresh bundle, so a caller only ever receives a non-empty Bundle.
            6 ->
                (target as SaveableStateRegistryWrapper).let { wrapper ->
                    wrapper.c?.let { controller ->
                        val bundle = bundleOf()
                        controller.b(bundle)
                        if (bundle.isEmpty) {
                            null
                        } else {
                            bundle
                        }
                    }
                }

            7 -> (target as DisposableHandle).dispose()

            8 -> {
                (target as NavigationCallback).invoke()
                Unit
            }

            9 -> (target as Transition<Any>).i()

            // ":memory:" is the SQLite name for an in-memory database, so this connection is not
            // backed by a file.
            10 -> (target as BaseRoomConnectionManager.DriverWrapper).a(":memory:")

            // Result is true only when ReflectionUtils.a passes for getWindowExtensions and the
            // WindowExtensions class and the method is public; loadClass and getDeclaredMethod
            // throw rather than return false when a class or the method is missing.
            11 ->
                (target as SafeWindowExtensionsProvider).let { provider ->
                    val extensionsProviderClazz =
                        provider.a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                    val getExtensionMethod = extensionsProviderClazz.getDeclaredMethod("getWindowExtensions")
                    val returnType =
                        provider.a.loadClass("androidx.window.extensions.WindowExtensions")
                    ReflectionUtils.a(getExtensionMethod, returnType) &&
                        Modifier.isPublic(getExtensionMethod.modifiers)
                }

            12 -> {
                // For version 1.2.3 the two shifts give 1·2^64 + 2·2^32 + 3, so comparing these
                // numbers orders by major, then minor, then patch, while minor and patch stay
                // below 2^32.
                val version = target as Version
                // major, minor and patch packed into one comparable number
                BigInteger.valueOf(version.major.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }

            13 -> (target as Worker).foregroundInfo

            14 -> {
                val decoder = target as GifDecoder
                // The source is read fully through frame-delay rewriting and closed by use; a null
                // Movie, or one with a non-positive width or height, is reported as an
                // IllegalStateException.
                val movie =
                    FrameDelayRewritingSourceKt.a(decoder.a, true).use { source ->
                        Movie.decodeStream(source.Q2().inputStream())
                    } ?: error("Failed to decode GIF.")
                if (movie.width() <= 0 || movie.height() <= 0) error("Failed to decode GIF.")

                val options = decoder.b
                // The bitmap config is chosen in order: RGB_565 only for an opaque movie when the
                // option under ImageRequests_androidKt.g is set, ARGB_8888 when BitmapsKt.b holds
                // for the value from ImageRequests_androidKt.a, otherwise the option stored under
                // ImageRequests_androidKt.b.
                val drawable =
                    MovieDrawable(
                        movie,
                        when {
                            movie.isOpaque && ExtrasKt.b(options, ImageRequests_androidKt.g) -> Bitmap.Config.RGB_565
                            BitmapsKt.b(ImageRequests_androidKt.a(options)) -> Bitmap.Config.ARGB_8888
                            else -> ExtrasKt.b(options, ImageRequests_androidKt.b)
                        },
                        options.scale,
                    )
                // A stored repeat count of -2 leaves the drawable's repeat setting untouched; any
                // other value must be -1 or more, or require throws IllegalArgumentException.
                if (ExtrasKt.b(options, ImageRequestsKt.a) != -2) {
                    drawable.q =
                        ExtrasKt.b(options, ImageRequestsKt.a)
                            .also {
                                require(it >= -1) {
                                    "Invalid repeatCount: $it"
                                }
                            }
                }
                val start = ExtrasKt.b(options, ImageRequestsKt.c)
                val end = ExtrasKt.b(options, ImageRequestsKt.d)
                // The callback is added only when at least one of the start and end values is
                // present.
                if (start != null || end != null) {
                    drawable.e.add(`UtilsKt$animatable2CompatCallbackOf$1`(start, end))
                }
                val transformation = ExtrasKt.b(options, ImageRequestsKt.b)
                val drawableMovie = drawable.a_4
                drawable.r = transformation
                // With a transformation and a movie of positive size, transformation.a runs while
                // a Picture of the movie's size is recording, and the picture, its result and a
                // true flag are stored; otherwise the picture is cleared, opacity resets to
                // UNCHANGED and the flag is cleared.
                if (transformation != null && drawableMovie.width() > 0 && drawableMovie.height() > 0) {
                    val picture = Picture()
                    picture.beginRecording(drawableMovie.width(), drawableMovie.height())
                    drawable.t = transformation.a()
                    picture.endRecording()
                    drawable.s = picture
                    drawable.u = true
                } else {
                    drawable.s = null
                    drawable.t = PixelOpacity.UNCHANGED
                    drawable.u = false
                }
                // Asks for a redraw so the new picture and opacity take effect.
                drawable.invalidateSelf()
                DecodeResult(Image_androidKt.b(drawable), false)
            }

            // The cast fails if the supplier returns something that is not a Call.Factory.
            15 -> CallFactoryNetworkClient((target as CoilDefaultsSupplier).invoke() as Call.Factory)

            16 -> (target as SvgDecoder).run {
                // The whole SVG is parsed before the source is closed by use.
                val svg = app.compose.Q2().use { source -> c.a(source) }
                val svgBounds = svg.c()
                // Size in document units: the bounds' extents when e is set and bounds exist, else
                // the SVG's own width and height.
                var (srcWidth, srcHeight) =
                    if (e && svgBounds != null) {
                        svgBounds.c - svgBounds.a_4 to svgBounds.d - svgBounds.b
                    } else {
                        svg.width to svg.height
                    }
                // Kept before the density step so that the view box set further down uses the
                // unscaled size.
                val unscaledWidth = srcWidth
                val unscaledHeight = srcHeight
                // Density from d applies only for the original size, and only to positive sides; a
                // non-positive side keeps its value so it falls back to 512 pixels below.
                if (b.size == Size.ORIGINAL) {
                    val dstDensity = (d.invoke(b.context) as Number).toFloat()
                    if (srcWidth > 0f) {
                        srcWidth *= dstDensity
                    }
                    if (srcHeight > 0f) {
                        srcHeight *= dstDensity
                    }
                }
                val srcWidthPx = if (srcWidth > 0f) srcWidth.roundToInt() else 512
                val srcHeightPx = if (srcHeight > 0f) srcHeight.roundToInt() else 512
                val dstSize =
                    DecodeUtils.a(
                        srcWidthPx,
                        srcHeightPx,
                        b.size,
                        b.scale,
                        ExtrasKt.b(b, coil3.request.ImageRequestsKt.b),
                    )
                // DecodeUtils.a packs the width into the high 32 bits and the height into the low
                // 32 bits of one Long.
                var dstWidthPx = (dstSize shr 32).toInt()
                var dstHeightPx = (dstSize and 0xffffffffL).toInt()
                // Recomputed from one scale factor only when both sides are positive, which keeps
                // the aspect ratio; otherwise the packed size is used as is.
                if (srcWidth > 0f && srcHeight > 0f) {
                    val maxSize = ExtrasKt.b(b, coil3.request.ImageRequestsKt.b)
                    var scale =
                        when (b.scale) {
                            // For a 100 x 50 source and a 300 x 300 target, FILL takes max(3, 6) =
                            // 6 for 600 x 300, and FIT takes min(3, 6) = 3 for 300 x 150.
                            Scale.FILL -> Math.max(dstWidthPx / srcWidth, dstHeightPx / srcHeight)
                            Scale.FIT -> Math.min(dstWidthPx / srcWidth, dstHeightPx / srcHeight)
                        }
                    // never scale beyond the maximum bitmap size
                    val maxWidth = maxSize.width
                    // A pixel limit caps the scale per side; with a 400 px width limit, the FILL
                    // case above drops to 4 and gives 400 x 200.
                    if (maxWidth is Dimension.Pixels) {
                        val limit = maxWidth.px / srcWidth
                        if (scale > limit) {
                            scale = limit
                        }
                    }
                    val maxHeight = maxSize.height
                    if (maxHeight is Dimension.Pixels) {
                        val limit = maxHeight.px / srcHeight
                        if (scale > limit) {
                            scale = limit
                        }
                    }
                    // toInt truncates, so fractional pixel sizes round toward zero.
                    dstWidthPx = (scale * srcWidth).toInt()
                    dstHeightPx = (scale * srcHeight).toInt()
                    // Without bounds, a view box is set from the unscaled size, as measured before
                    // the density step.
                    if (svgBounds == null) {
                        svg.e(
                            Svg.ViewBox(
                                0f,
                                0f,
                                unscaledWidth,
                                unscaledHeight,
                            )
                        )
                    }
                }
                svg.d()
                svg.a()
                svg.b(b)
                // Renders at the final pixel size; when f is set, the image becomes a BitmapImage,
                // and f is passed on to DecodeResult.
                var image = svg.f(dstWidthPx, dstHeightPx)
                if (f) {
                    image =
                        BitmapImage(
                            Image_androidKt.c(
                                image
                            )
                        )
                }
                DecodeResult(image, f)
            }

            17 -> CollectionsKt.U(target as Decoder.Factory)

            // The message is built only when invoked, reading the span's identifiers at that
            // moment.
            18 ->
                (target as DDSpan).let { span ->
                    "Span ${span.b.j} finished but duration already set; dropped spanId:" +
                        "${span.b.e} traceid:${span.b.d}"
                }

            19 ->
                (target as PendingTrace).let { trace ->
                    "Trace ${trace.b} write ignored: isWritten already true"
                }

            // Each call draws a new value from the generator.
            20 -> (target as UuidGenerator).next().toString()

            21 -> (target as Permission).let { permission -> "Failed to get status for permission $permission" }

            // Returns the target itself; the cast fails if it is not a LayoutInfo.
            22 -> target as LayoutInfo

            23 -> target as DisplayArgs

            24 -> "Trying to add a duplicate ${target as PagerModel.Item}"

            25 -> "handleGesture: ${target as PagerGestureEvent}"

            // Kinds 26 to 28 detach a listener by setting it to null.
            26 -> (target as CheckableView).setCheckedChangeListener(null)

            27 -> (target as View).setOnClickListener(null)

            28 -> (target as ScoreView).setOnScoreSelectedListener(null)

            else -> {
                // Reached for every kind not listed above; it expects a CustomViewModel and names
                // the info it holds in the message.
                val info = (target as CustomViewModel).a_4 as CustomViewInfo
                "No handler found for custom view: " + info.b
            }
        }
}
