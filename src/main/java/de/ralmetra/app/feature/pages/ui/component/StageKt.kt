/*
 * Renders promotional stages and their autoplaying carousel with Jetpack Compose. StageContent
 * lays out one stage as a clickable column. At the top is an image box sized by the background
 * image's aspect ratio, with the background, product and side images stacked in it; when the stage
 * has text, a curved band leads into a coloured text block with a headline, a subheadline and a
 * link button. The click, link and visibility callbacks are rebuilt only when their inputs change,
 * and they read the tracking behaviour and action handler from composition locals. StageCarousel
 * holds the carousel's state (visible, touched, paused, scrolling, page reached) and derives from
 * it whether autoplay runs, while stageCarouselEffect is the suspending loop that advances pages
 * as long as that holds.
 */
@file:JvmName("StageKt")

package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.animation.core.spring
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.android.R
import de.ralmetra.app.feature.pages.Autoplay
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.NoopActionTargetHandler
import de.ralmetra.designsystem.core.atom.TextButton
import de.ralmetra.designsystem.core.molecule.GalleryState
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.TrackingContext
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.tracking.models.SliderTrackingContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
fun StageItem(model: PageComponent.Stage) {
    // Shows the stage in its compact form: with extended false, the text block gets no filler box
    // at its bottom.
    StageContent(model, false)
}

/**
 * The model has no mask flag: the curved text area ("mask") is drawn when the stage has text to
 * show ([PageComponent.Stage.hasContent]), in the bubble colour (a guess from the field names).
 * The whole stage opens its action target (StageActionInvoker); the text action is the link button
 * below the texts (StageClickHandler); the first sight is tracked through StageOrPanelAction.
 */
@Composable
fun StageContent(
    stage: PageComponent.Stage,
    extended: Boolean,
    modifier: Modifier = Modifier,
    trackingContext: SliderTrackingContext = EmptyTrackingContext.EMPTY_SLIDER,
) {
    val trackingBehavior = LocalPageTrackingBehavior.current
    // Without a provided handler, actions go to NoopActionTargetHandler, so composing a stage
    // never requires one to be provided.
    val actionTargetHandler = LocalActionTargetHandler.current ?: NoopActionTargetHandler

    val backgroundColorHex = stage.bubbleColor
    val hasMask = stage.hasContent
    val productImage = stage.centerImage
    val sideImage = stage.topLeftImage
    val aspectImage = stage.backgroundImage
    val target = stage.actionTarget
    // When the model has no bubble colour, the theme surface is used instead; this one colour
    // paints both the curved band and the text block, so they join without a seam.
    val customBackgroundColor = backgroundColorHex?.value?.toColor()
    val backgroundColor = customBackgroundColor ?: MaterialTheme.colorScheme.surface

    // Keyed on both inputs, so a new slider context or a different stage rebuilds the combined
    // context, and the callbacks below, which are keyed on it, are rebuilt with it.
    val baseTrackingContext = remember(trackingContext, stage) {
        TrackingContext(trackingContext, stage.toAemTrackingContext())
    }
    // With no target, combinedClickable is disabled, so the stage ignores clicks, and its click
    // label for accessibility services is null.
    val hasTarget = target != null
    val trackingTarget = target?.label
    // Remembered so that recomposition reuses one callback object; a change to any key builds a
    // new one.
    val onStageClick = remember(stage, trackingBehavior, baseTrackingContext, actionTargetHandler) {
        StageActionInvoker(stage, trackingBehavior, hasTarget, baseTrackingContext, actionTargetHandler)
    }
    val onStageSeen = remember(stage, trackingBehavior, baseTrackingContext) {
        StageOrPanelAction(0, stage, trackingBehavior, baseTrackingContext, hasTarget)
    }

    Column(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .testTag(stage.id)
            .combinedClickable(
                enabled = hasTarget,
                onClickLabel = trackingTarget,
                onLongClick = {},
            ) {
                onStageClick.invoke()
            }
            .onVisible { onStageSeen.invoke() }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(IntrinsicSize.Min)
                .let { outer ->
                    if (aspectImage != null || sideImage != null || productImage != null) {
                        // The box gets a fixed ratio only when some image exists: the background
                        // image's own ratio, else 1. Example: a 360dp-wide stage with a background
                        // ratio of 1.5 is 240dp tall, and with only a product image it is a 360dp
                        // square. With no image at all, the box takes its content's height.
                        outer.aspectRatio(ratio = aspectImage?.aspectRatio ?: 1f)
                    } else {
                        outer
                    }
                }
        ) {
            aspectImage?.let {
                // Drawn first so the product image, the curve and the side image sit on top of it;
                // Crop fills the whole box and cuts off whatever lies outside the ratio.
                AnimatedImage(
                    model = it.url,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = it.title,
                    scale = ContentScale.Crop,
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                productImage?.let {
                    // Fit keeps the whole product visible inside the inset area, and the curve,
                    // composed after it in the same Box, would cover anything drawn near the
                    // bottom.
                    RsmImage(
                        model = it.url,
                        contentDescription = it.title,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = PRODUCT_IMAGE_UNDERLAP_DP.dp)
                            .testTag("product_image"),
                        contentScale = ContentScale.Fit,
                    )
                }
                // Same condition as the text block below, so the curve never appears without the
                // block it leads into.
                if (hasMask) {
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
                                    // The arc runs from the bottom-left to the bottom-right corner
                                    // with its control point 2 × 55dp above the bottom. A
                                    // quadratic curve reaches (h + 2(h − 2c) + h) / 4 = h − c at
                                    // its midpoint, so in this 55dp-tall box the arc just touches
                                    // the top edge in the middle. Closing along the bottom edge
                                    // encloses the hump, and the clip keeps the background only
                                    // inside it.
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
            // Composed last in the outer Box, so it lies above the other layers at the top-start
            // corner, as a 100dp square inset by 16dp.
            sideImage?.let {
                RsmImage(
                    model = it.url,
                    contentDescription = it.title,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(100.dp)
                        .testTag("logo"),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // The text block holds the sponsored label, then up to three items spaced 8dp apart; each
        // item appears only when the model has it.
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
                // A retail-media stage (one with a tracking token) carries the sponsored label.
                if (stage.trackingToken != null) {
                    Text(
                        text = stringResource(R.string.sponsored_label),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    stage.headline?.let { text ->
                        val textStyle = MaterialTheme.typography.titleSmall
                        // The headline and subheadline fall back to onSurface separately, so a
                        // stage may colour one and leave the other at the theme default.
                        val textColor = stage.headlineColor?.value?.toColor() ?: MaterialTheme.colorScheme.onSurface
                        // A long headline stops after two lines with an ellipsis; the subheadline
                        // below gets only one line.
                        Text(
                            text = text,
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = textStyle,
                        )
                    }

                    stage.subheadline?.let { text ->
                        val textStyle = MaterialTheme.typography.bodyMedium
                        val textColor = stage.subheadlineColor?.value?.toColor() ?: MaterialTheme.colorScheme.onSurface
                        Text(
                            text = text,
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }

                    stage.textAction?.let { cta ->
                        val textStyle = MaterialTheme.typography.headlineSmall
                        // Keyed on the cta as well, so a changed text action gets a fresh handler.
                        // The handler is separate from the stage-wide click built above.
                        val onCtaClick = remember(stage, trackingBehavior, baseTrackingContext, cta, actionTargetHandler) {
                            StageClickHandler(stage, trackingBehavior, hasTarget, baseTrackingContext, cta, actionTargetHandler)
                        }
                        // When pressed, the text dims to 70% of the primary colour's alpha. The
                        // accessibility description is the target's label, not the visible cta
                        // text.
                        TextButton(
                            text = cta.text,
                            onClick = onCtaClick,
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                    contentDescription = null,
                                )
                            },
                            colors = RsmButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.colorScheme.primary,
                                pressedContentColor = MaterialTheme.colorScheme.primary.copy(
                                    alpha = 0.7f
                                ),
                            ),
                            textStyle = textStyle,
                            testTag = "stage_cta_link",
                            contentDescription = cta.target.label,
                        )
                    }
                }

                // In extended mode this takes up the spare height and keeps at least 44dp free at
                // the bottom, where the carousel overlays its page indicator.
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
    // Hands the carousel model straight to StageCarousel.
    StageCarousel(model)
}

/**
 * Autoplay runs while the carousel is visible, not touched or hovered, not paused by the user and
 * not scrolling after an indicator tap; the slides, dots and pause button are StageCarouselContent.
 */
@Composable
fun StageCarousel(model: PageComponent.StageCarousel) {
    // Set by the pointer listener below and cleared whenever the carousel leaves view.
    val isInteracting = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(false) }
    // Only the user's pause choice is saveable and survives recreation. Interaction and visibility
    // start fresh.
    val isPaused = rememberSaveable { mutableStateOf(false) }
    val isScrolling = remember { mutableStateOf(false) }
    // Keyed on model, so a new carousel model re-reads the delay; when model.autoplay gives no
    // delay, the 5 000 ms default applies.
    val autoplayDelayMillis = remember(model) { model.autoplay?.delayMs ?: DEFAULT_AUTOPLAY_DELAY_MS }
    // pageState follows each page that autoplay reaches, and selectedIndex is copied from it only
    // when the autoplay loop ends. Both use plain remember, so they restart at 0 on recreation,
    // while the pause choice is restored.
    val pageState = remember { mutableStateOf(0) }
    val selectedIndex = remember { mutableStateOf(0) }
    // Readers are notified only when the combined result flips.
    val shouldAutoPlay = remember {
        // Example: visible, not touched, not paused and not scrolling gives true; any single one
        // of the four changing turns it false.
        derivedStateOf { isVisible.value && !isInteracting.value && !isPaused.value && !isScrolling.value }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .onVisibilityChanged { visible ->
                isVisible.value = visible
                // Clearing here means that a press or hover whose release or exit never arrived
                // cannot keep autoplay off once the carousel is back in view.
                if (!visible) isInteracting.value = false
            }
            // Pauses autoplay while the carousel is touched or hovered
            .pointerInput(isVisible.value) {
                if (isVisible.value) {
                    awaitEachGesture {
                        while (isVisible.value) {
                            val event = awaitPointerEvent(pass = PointerEventPass.Main)
                            when (event.type) {
                                // Enter and Exit come from hovering pointers, Press and Release
                                // from touches; other types such as Move leave the flag unchanged.
                                PointerEventType.Enter, PointerEventType.Press -> {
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
            .testTag(model.id)
    ) {
        // tintColor carries the autoplay delay in milliseconds, and the same pause state is passed
        // as both isPaused and showMenu. When autoplay stops, the page it reached is copied into
        // selectedIndex.
        StageCarouselContent(
            carousel = model,
            onAutoplayStop = { selectedIndex.value = pageState.value },
            tintColor = autoplayDelayMillis,
            autoplayEnabled = shouldAutoPlay,
            isPaused = isPaused,
            pageState = pageState,
            selectedIndex = selectedIndex,
            showMenu = isPaused,
        ).invoke(this)
    }
}

/**
 * The autoplay loop: while autoplay is on, waits [tintColor] ms (the autoplay delay) and moves on
 * one page, keeping the page reached in [pageState]; [onAutoplayStop] runs once the loop ends.
 */
internal suspend fun stageCarouselEffect(
    onAutoplayStop: () -> Unit,
    tintColor: Long,
    autoplayEnabled: State<Boolean>,
    isPaused: State<Boolean>,
    pageState: MutableState<Int>,
    galleryState: GalleryState,
) {
    // The condition is checked only before each wait, so turning autoplay off during the delay
    // does not end the wait early; the delay does end at once if the calling coroutine is
    // cancelled. With the 5 000 ms default, pages advance about every 5 s plus the length of the
    // spring animation.
    while (autoplayEnabled.value && !isPaused.value) {
        delay(tintColor)
        // The page change finishes even if autoplay stops meanwhile
        withContext(NonCancellable) {
            galleryState.animateToNextPage(spring())
        }
        // Read after the animation has finished, so pageState holds the page actually reached.
        pageState.value = galleryState.currentPage
    }
    // A cancellation thrown from delay leaves the function before this line, so onAutoplayStop
    // runs only when the loop condition turns false.
    onAutoplayStop()
}

/** The autoplay button's face: play while paused, pause while playing, with the model's labels. */
@Composable
internal fun AutoplayButtonContent(autoplay: Autoplay, isPaused: State<Boolean>) {
    if (isPaused.value) {
        Icon(Icons.Filled.PlayArrow, contentDescription = autoplay.playLabel, tint = RsmColor.White)
    } else {
        Icon(Icons.Filled.Pause, contentDescription = autoplay.pauseLabel, tint = RsmColor.White)
    }
}

/** Background of the page dots and the autoplay button over the stage. */
internal val indicatorBackgroundColor = RsmColor.Onyx.copy(alpha = 0.3f)

/**
 * Corners at 50 percent round the ends fully: a square becomes a circle and a wider box becomes a
 * pill.
 */
internal val indicatorBackgroundShape = RoundedCornerShape(percent = 50)

/** Colour of the dots of the pages not shown. */
internal val overlayColorSoft = RsmColor.White.copy(alpha = 0.5f)

val flatStyle: GalleryStyle.Flat = GalleryStyle.Flat(0.dp, 0.dp)

val cardShape = RoundedCornerShape(size = 12.dp)

val halfTransparentSecondary = RsmColor.Secondary.copy(alpha = 0.5f)

val translucentPrimary = RsmColor.Primary.copy(alpha = 0.3f)

/**
 * The loop waits this long before each page change when the carousel model sets no delay of its
 * own.
 */
const val DEFAULT_AUTOPLAY_DELAY_MS = 5_000L

const val minSwipeDuration = 100L

/**
 * Vertical inset of the product image at the top and bottom; at 60dp it is larger than the 55dp
 * curve, so the image's area ends above the curved band.
 */
private const val PRODUCT_IMAGE_UNDERLAP_DP = 60
