package de.ralmetra.designsystem.core.atom

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Renders a local PDF [uri] as [ImageBitmap] in a [Column].
 *
 * This [Composable] takes care of rendering the PDF pages as [ImageBitmap]s
 * in a background thread using [PdfRenderer] and displaying it in a [Column].
 *
 * @param uri The [Uri] of a PDF file.
 * @param modifier The [Modifier] to be applied to the [PdfFromUri].
 * @param contentPadding to be applied to the whole content of the [PdfFromUri].
 * @param dispatcher [CoroutineDispatcher] to be used during the PDF rendering process.
 * It uses [Dispatchers.Default] per default.
 * @param loadingContent [Composable] content that is shown when the PDF could not be opened or rendered.
 * It shows no content per default.
 * @param errorContent [Composable] content that is handed to each page's [NonCrashingBitmapPainter].
 * @param backgroundColor [Color] background color to be applied to each page of the [PdfFromUri].
 * @param pageColor [Color] background color to be applied to the whole content of the [PdfFromUri].
 * @param spacing [Dp] [Spacer] size between each [ImageBitmap].
 * It uses [PdfDefaults.DefaultSize] per default.
 * @param pageContent [Composable] content description for each PDF page.
 * It uses [PdfDefaults.DefaultContextMenu] per default.
 * @param scrollState [ScrollState] to use for the [Column].
 * It uses a rememberScrollState() per default.
 */
@Suppress("LongParameterList")
@Composable
fun PdfFromUri(
    uri: Uri,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    loadingContent: @Composable () -> Unit = {},
    errorContent: @Composable () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    pageColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    spacing: Dp = PdfDefaults.DefaultSize.dp,
    pageContent: @Composable (Int) -> String = PdfDefaults.DefaultContextMenu,
    scrollState: ScrollState = rememberScrollState(),
) {
    val context = LocalContext.current
    // Opened once per uri. A null result and any exception both end up as null, which shows
    // [loadingContent].
    val descriptor = remember(uri) {
        try {
            context.contentResolver.openFileDescriptor(uri, "r", null)
                ?: throw IllegalStateException("Failed to get file descriptor in 'r' mode from URI: $uri")
        } catch (exception: Exception) {
            Timber.e(exception, "Error while opening file descriptor.")
            null
        }
    }

    descriptor?.let {
        PdfFromDescriptor(
            descriptor = descriptor,
            modifier = modifier,
            contentPadding = contentPadding,
            dispatcher = dispatcher,
            loadingContent = loadingContent,
            errorContent = errorContent,
            backgroundColor = backgroundColor,
            pageColor = pageColor,
            spacing = spacing,
            pageContent = pageContent,
            scrollState = scrollState,
        )
    } ?: loadingContent()
}

/**
 * Renders a local PDF [descriptor] as [ImageBitmap] in a [Column].
 *
 * This [Composable] takes care of rendering the PDF pages as [ImageBitmap]s
 * in a background thread using [PdfRenderer] and displaying it in a [Column].
 *
 * @param descriptor The [ParcelFileDescriptor] of a PDF file.
 * @param modifier The [Modifier] to be applied to the [PdfFromDescriptor].
 * @param contentPadding to be applied to the whole content of the [PdfFromDescriptor].
 * @param dispatcher [CoroutineDispatcher] to be used during the PDF rendering process.
 * It uses [Dispatchers.Default] per default.
 * @param loadingContent [Composable] content that is shown when the PDF could not be rendered.
 * It shows no content per default.
 * @param errorContent [Composable] content that is handed to each page's [NonCrashingBitmapPainter].
 * @param backgroundColor [Color] background color to be applied to each page of the [PdfFromDescriptor].
 * @param pageColor [Color] background color to be applied to the whole content of the [PdfFromDescriptor].
 * @param spacing [Dp] [Spacer] size between each [ImageBitmap].
 * It uses [PdfDefaults.DefaultSize] per default.
 * @param pageContent [Composable] content description for each PDF page.
 * It uses [PdfDefaults.DefaultContextMenu] per default.
 * @param scrollState [ScrollState] to use for the [Column].
 * It uses a rememberScrollState() per default.
 */
@Suppress("LongParameterList")
@Composable
fun PdfFromDescriptor(
    descriptor: ParcelFileDescriptor,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    loadingContent: @Composable () -> Unit = {},
    errorContent: @Composable () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    pageColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    spacing: Dp = PdfDefaults.DefaultSize.dp,
    pageContent: @Composable (Int) -> String = PdfDefaults.DefaultContextMenu,
    scrollState: ScrollState = rememberScrollState(),
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Width in pixels, for example 360dp at density 3 gives 1080px. It is recomputed on
    // configuration changes, but the bitmaps are not re-rendered because the effect is keyed only
    // on the descriptor.
    val screenWidth = remember(configuration) {
        with(density) { configuration.screenWidthDp.dp.roundToPx() }
    }
    // Starts as an empty list rather than null, so an empty Column shows while rendering runs.
    // Null means rendering failed, and [loadingContent] is shown instead.
    val pdfState = remember {
        mutableStateOf<List<ImageBitmap>?>(emptyList())
    }
    LaunchedEffect(descriptor) {
        withContext(dispatcher) {
            pdfState.value = try {
                createBitmaps(
                    metrics = context.resources.displayMetrics,
                    width = screenWidth,
                    descriptor = descriptor,
                )
            } catch (exception: Exception) {
                // Rethrows cancellation so that leaving composition stops the effect instead of
                // being logged as a failure and storing null.
                if (exception is CancellationException) throw exception

                Timber.e(exception, "Error while rendering PDF via file descriptor.")
                null
            } finally {
                // Closes the caller's descriptor after every render attempt, successful or not, so
                // this composable takes ownership. A descriptor can be rendered only once, and the
                // effect restarts only for a new descriptor.
                descriptor.close()
            }
        }
    }
    // A failed render replaces the whole Column with [loadingContent].
    val pdfBitmapList = pdfState.value ?: run {
        loadingContent()
        return
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = pageColor, shape = RectangleShape)
            .verticalScroll(state = scrollState)
            .padding(paddingValues = contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        pdfBitmapList.forEachIndexed { index, image ->
            val painter = remember(image) {
                NonCrashingBitmapPainter(
                    image = image,
                    onError = BitmapErrorCallback(
                        onError = errorContent,
                        index = index,
                        pdfState = pdfState,
                    ),
                )
            }
            val description = pageContent.invoke(index)
            val size = painter.intrinsicSize
            // Only size can change here, so the zoom state is reset only when a page's intrinsic
            // size changes.
            val zoomState = remember(
                5f,
                size,
                1f,
            ) {
                ZoomState(
                    contentSize = size,
                    velocityDecay = exponentialDecay(),
                )
            }
            Image(
                painter = painter,
                contentDescription = description,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape,
                    )
                    .zoomable(zoomState),
                contentScale = ContentScale.Fit,
            )
            // Spacers go only between pages. For example, 3 pages get 2 spacers.
            if (index < pdfBitmapList.lastIndex) {
                Spacer(modifier = Modifier.fillMaxSize().height(spacing))
            }
        }
    }
}

private suspend fun createBitmaps(
    metrics: DisplayMetrics,
    width: Int,
    descriptor: ParcelFileDescriptor,
): List<ImageBitmap>? {
    val list = mutableListOf<ImageBitmap>()
    // Kept outside the try, so a file that is not a valid PDF throws to the caller, which logs it
    // and stores null.
    val renderer = PdfRenderer(descriptor)

    try {
        // Every bitmap is screen-width and keeps the page's aspect ratio. For example, a 612x792
        // page at a width of 1080px gets a height of 1080 / 0.7727 = 1397px. Zero pages yields an
        // empty list.
        repeat(renderer.pageCount) { index ->
            renderer.openPage(index).let { pdfPage ->
                try {
                    val bitmap = Bitmap.createBitmap(
                        metrics,
                        width,
                        (width / (pdfPage.width.toFloat() / pdfPage.height)).toInt(),
                        Bitmap.Config.ARGB_8888,
                    )

                    // With no clip and no transform, the page is scaled to fill the whole bitmap.
                    pdfPage.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                    )

                    list.add(bitmap.asImageBitmap())
                } finally {
                    // Each page is closed before the next is opened, because PdfRenderer allows only
                    // one open page at a time.
                    pdfPage.close()
                }

                // Lets cancellation take effect between pages, so a long document does not keep
                // rendering after the effect is gone.
                yield()
            }
        }
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception

        Timber.e(exception, "Error while rendering PDF.")
        // Any failure discards the pages already rendered, so the caller never shows a partial
        // document.
        return null
    } finally {
        renderer.close()
    }

    return list.toImmutableList()
}

/**
 * A page that fails to draw clears the rendered pages, so the screen falls back as after a failed
 * render.
 */
private class BitmapErrorCallback(
    val onError: @Composable () -> Unit,
    val index: Int,
    val pdfState: MutableState<List<ImageBitmap>?>,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Timber.e(exception, "Error while drawing PDF page %d.", index)
        pdfState.value = null
    }
}
