package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.android.ui.designsystem.datetime.LocalTimeProvider
import de.ralmetra.android.ui.designsystem.toComposeColor
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toTrackingContext
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.PrimaryButton
import de.ralmetra.designsystem.core.molecule.Gallery
import de.ralmetra.designsystem.core.molecule.GalleryIndicator
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.designsystem.core.molecule.rememberGalleryState
import de.ralmetra.designsystem.util.trackWhenScrolledToBottom
import de.ralmetra.designsystem.util.withTestTag
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.withChild
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun StageItem(model: PageComponent.Stage) {
    StageContent(model, false)
}

@Composable
fun StageContent(
    stage: PageComponent.Stage,
    extended: Boolean,
    modifier: Modifier = Modifier,
    trackingContext: SliderTrackingContext = EmptyTrackingContext.EMPTY_SLIDER,
) {
    val trackingBehavior = LocalPageTrackingBehavior.current
    val actionTargetHandler = LocalActionTargetHandler.current

    val backgroundColorHex = stage.backgroundColor
    val hasMask = stage.hasMask
    val productImage = stage.productImage
    val sideImage = stage.logo
    val aspectImage = stage.backgroundImage
    val target = stage.target
    val customBackgroundColor = backgroundColorHex?.toComposeColor()
    // The same color fills the curved mask and the text area, so the two join without a seam.
    val backgroundColor = customBackgroundColor ?: MaterialTheme.colorScheme.surface

    // Tracking events of this stage carry the parent slider context plus the stage's own context.
    val baseTrackingContext = trackingContext.withChild(stage.toTrackingContext())
    // A blank target counts as having no navigation action for tracking.
    val hasTarget = !target.isNullOrBlank()
    val trackingTarget = stage.action?.label

    // IntrinsicSize.Max lets the weighted spacer below fill up to the tallest intrinsic height
    // instead of being unbounded.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .withTestTag(stage.id)
            .combinedClickable(
                enabled = stage.action != null,
                onClickLabel = trackingTarget,
                onLongClick = {},
            ) {
                with(trackingBehavior) {
                    trackStage(
                        stage = stage,
                        trackingContext = baseTrackingContext,
                        hasNavigationAction = hasTarget,
                        actionTargetHandler = actionTargetHandler,
                    )
                }
            }
            .trackWhenScrolledToBottom {
                with(trackingBehavior) {
                    trackStageImpression(
                        stage = stage,
                        trackingContext = baseTrackingContext,
                        hasNavigationAction = hasTarget,
                    )
                }
            }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(IntrinsicSize.Min)
                .let { outer ->
                    if (aspectImage != null || sideImage != null || productImage != null) {
                        // With any image present, the box takes the background image's ratio, or
                        // is square when there is no background image. Without images, the height
                        // comes from the content alone.
                        outer.aspectRatio(ratio = aspectImage?.aspectRatio ?: 1f)
                    } else {
                        outer
                    }
                }
        ) {
            aspectImage?.let {
                AnimatedImage(
                    model = it.url,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = it.description,
                    contentScale = ContentScale.Crop,
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                productImage?.let {
                    RsmImage(
                        model = it.url,
                        contentDescription = it.description,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = PRODUCT_IMAGE_UNDERLAP_DP.dp)
                            .withTestTag("product_image"),
                        contentScale = ContentScale.Fit,
                    )
                }
                if (hasMask) {
                    // Read here because the GenericShape lambda runs outside composition and
                    // cannot read LocalDensity.
                    val density = LocalDensity.current
                    // Curved transition from the images into the text area below
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp)
                            .clip(
                                GenericShape { size, _ ->
                                    val curveHeight = with(density) { 55.dp.toPx() }
                                    moveTo(0f, size.height)
                                    // The control point sits 2 × curveHeight above the bottom. A
                                    // quadratic curve reaches half its control offset, so the apex
                                    // is exactly 55dp up, at the top of this box. Only the area
                                    // under the curve is filled, so the image corners above it
                                    // stay visible.
                                    quadraticTo(size.width / 2f, size.height - 2 * curveHeight, size.width, size.height)
                                    close()
                                }
                            )
                            .align(Alignment.BottomCenter)
                            .background(
                                color = backgroundColor,
                                shape = RectangleShape,
                            )
                    )
                }
            }
            sideImage?.let {
                RsmImage(
                    model = it.url,
                    contentDescription = it.description,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(100.dp)
                        .withTestTag("logo"),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        if (hasMask) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape,
                    )
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            ) {
                // Shown for any non-null target, independent of hasTarget.
                if (target != null) {
                    Text(
                        text = stringResource(2132018820),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    stage.title?.let { text ->
                        val textStyle = MaterialTheme.typography.titleSmall
                        val textColor = stage.titleColor?.toComposeColor() ?: MaterialTheme.colorScheme.onSurface
                        Text(
                            text = text,
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = textStyle,
                        )
                    }

                    stage.subtitle?.let { text ->
                        val textStyle = MaterialTheme.typography.bodyMedium
                        val textColor = stage.subtitleColor?.toComposeColor() ?: MaterialTheme.colorScheme.onSurface
                        Text(
                            text = text,
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }

                    stage.cta?.let { cta ->
                        val text = cta.text
                        val tag = cta.target.label
                        val textStyle = MaterialTheme.typography.headlineSmall
                        PrimaryButton(
                            text = text,
                            action = {
                                with(trackingBehavior) {
                                    trackStageCta(
                                        stage = stage,
                                        action = cta,
                                        trackingContext = baseTrackingContext,
                                        hasNavigationAction = hasTarget,
                                        actionTargetHandler = actionTargetHandler,
                                    )
                                }
                            },
                            icon = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                    contentDescription = null,
                                )
                            },
                            colors = RsmButtonDefaults.textButtonColors(
                                primaryColor = MaterialTheme.colorScheme.primary,
                                disabledPrimaryColor = MaterialTheme.colorScheme.primary.copy(
                                    alpha = 0.7f
                                ),
                            ),
                            textStyle = textStyle,
                            testTag = "stage_cta_link",
                            secondaryLabel = tag,
                        )
                    }
                }

                // In extended mode this takes up the spare height and keeps at least 44dp free at
                // the bottom, where the carousel overlays its GalleryIndicator.
                if (extended) {
                    Box(
                        Modifier
                            .heightIn(min = 44.dp)
                            .weight(1f)
                    )
                }
            }
        }
    }
}

@Composable
fun StageCarouselItem(model: PageComponent.StageCarousel) {
    StageCarouselContent(model)
}

@Composable
fun StageCarouselContent(model: PageComponent.StageCarousel) {
    val isInteracting = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(false) }
    // Only the user's pause choice is saveable and survives recreation. Interaction, visibility
    // and timing state start fresh.
    var isPaused by rememberSaveable { mutableStateOf(false) }
    val isScrolling = remember { mutableStateOf(false) }
    // A null autoplay value falls back to 5000 ms. The value is recomputed when the model changes.
    val autoplayDelayMillis = remember(model) { model.autoplay?.toMillis() ?: DEFAULT_AUTOPLAY_DELAY_MS }
    val autoplayStartedAt = remember { mutableStateOf(0L) }
    // Starts at the full delay. It has no key, so a model change does not reset it.
    val remainingDelayMillis = remember { mutableStateOf(autoplayDelayMillis) }
    // isPaused is a delegated state read, so it is tracked here like the other three. Readers are
    // notified only when the combined result flips.
    val shouldAutoPlay = remember {
        derivedStateOf { isVisible.value && !isInteracting.value && !isPaused && !isScrolling.value }
    }
    val timeProvider = LocalTimeProvider.current
    // Time comes from LocalTimeProvider, so the clock can be supplied through composition.
    val getCurrentTimeMillis: () -> Long = { timeProvider.currentTimeMillis() }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .onVisibilityChanged { visible ->
                isVisible.value = visible
            }
            // Pauses autoplay while the carousel is touched or hovered and keeps the rest of the delay
            .pointerInput(isVisible.value) {
                // The key is isVisible, so this handler is restarted on each visibility change.
                // While hidden, no pointer events are tracked.
                if (isVisible.value) {
                    awaitEachGesture {
                        while (isVisible.value) {
                            // Events are only read and never consumed, so the gallery still
                            // receives the same touches for swiping.
                            val event = awaitPointerEvent(pass = PointerEventPass.Main)
                            when (event.type) {
                                // Enter covers mouse hover and Press covers touch. Both freeze
                                // autoplay.
                                PointerEventType.Enter, PointerEventType.Press -> {
                                    val currentTime = getCurrentTimeMillis()
                                    val passedTime = currentTime - autoplayStartedAt.value
                                    // Leftover time of the current cycle, never below
                                    // minSwipeDuration. With a 5000 ms delay and 3200 ms passed,
                                    // 1800 ms remain; with 4950 ms passed, 50 ms would remain and
                                    // is raised to 100 ms.
                                    remainingDelayMillis.value =
                                        (autoplayDelayMillis - passedTime).coerceAtLeast(minSwipeDuration)
                                    isInteracting.value = true
                                }
                                PointerEventType.Release, PointerEventType.Exit -> {
                                    isInteracting.value = false
                                }
                            }
                        }
                    }
                }
            }
            .withTestTag(model.id)
    ) {
        val galleryState = rememberGalleryState(pageCount = model.items.size)
        val coroutineScope = rememberCoroutineScope()

        // Keyed on shouldAutoPlay, so any touch, pause, scroll or visibility change cancels the
        // pending delay and starts a new loop.
        LaunchedEffect(shouldAutoPlay.value, galleryState) {
            while (shouldAutoPlay.value) {
                // Marks the start of this cycle so the pointer handler can work out how much of
                // the delay has already passed.
                autoplayStartedAt.value = getCurrentTimeMillis()
                // The first wait after a resume uses what was left at the last press or hover.
                // Resetting to the full delay afterwards makes every later cycle wait the whole
                // interval.
                delay(remainingDelayMillis.value)
                remainingDelayMillis.value = autoplayDelayMillis
                // The page change finishes even if autoplay stops meanwhile
                withContext(NonCancellable) {
                    galleryState.animateToNextPage(spring())
                }
            }
        }

        Gallery(
            state = galleryState,
            style = flatStyle,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            StageContent(
                stage = model.items[page],
                extended = true,
            )
        }
        GalleryIndicator(
            state = galleryState,
            isPaused = isPaused,
            onPauseClick = { isPaused = !isPaused },
            onPageClick = { page ->
                coroutineScope.launch {
                    // Autoplay stays suspended while an indicator click scrolls. finally clears
                    // the flag even if the animation is cancelled.
                    try {
                        isScrolling.value = true
                        galleryState.animateToPage(page, spring())
                    } finally {
                        isScrolling.value = false
                    }
                }
            },
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

val flatStyle: GalleryStyle.Flat = GalleryStyle.Flat(0.dp, 0.dp)

val cardShape = RoundedCornerShape(size = 12.dp)

val halfTransparentSecondary = RsmColor.Secondary.copy(alpha = 0.5f)

val translucentPrimary = RsmColor.Primary.copy(alpha = 0.3f)

const val DEFAULT_AUTOPLAY_DELAY_MS = 5_000L

/**
 * Floor for the remaining autoplay delay after an interaction, so the page change never fires
 * instantly on release.
 */
const val minSwipeDuration = 100L

private const val PRODUCT_IMAGE_UNDERLAP_DP = 60
