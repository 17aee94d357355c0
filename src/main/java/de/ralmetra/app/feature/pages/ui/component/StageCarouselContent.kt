/*
 * Renders a stage carousel as a horizontally scrolling gallery with one container-wide slide per
 * page. When there are at least two slides, it loops by adding clones at both ends, draws dot
 * indicators and may show an autoplay button. When autoplay is also configured, it launches
 * stageCarouselEffect with the shared gallery state. Paging and autoplay state lives in
 * MutableState holders owned by the caller, which both this code and the effect use.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.molecule.applyGalleryScroll
import de.ralmetra.designsystem.core.molecule.rememberGalleryState
import de.ralmetra.tracking.models.SliderTrackingContext
import kotlinx.coroutines.launch

/**
 * This class reads autoplayEnabled, writes selectedIndex and toggles showMenu. It passes isPaused
 * and pageState on to the autoplay effect untouched.
 */
class StageCarouselContent(
    private val carousel: PageComponent.StageCarousel,
    private val onAutoplayStop: () -> Unit,
    private val tintColor: Long,
    private val autoplayEnabled: State<Boolean>,
    private val isPaused: MutableState<Boolean>,
    private val pageState: MutableState<Int>,
    private val selectedIndex: MutableState<Int>,
    private val showMenu: MutableState<Boolean>,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(
        scope: BoxWithConstraintsScope,
    ) {
        val galleryStyle = flatStyle
        // Every slide gets the full container width, and the gallery state receives the same
        // width.
        val maxWidth = scope.maxWidth

        val slides = carousel.items
        val autoplay = carousel.autoplay
        // For looping with clones
        val looping = slides.size > 1
        val coroutineScope = rememberCoroutineScope()

        // When looping, put a clone of the last slide in front and a clone of the first slide at the end
        val items = remember(slides) {
            if (looping) {
                // For slides A, B, C this yields C, A, B, C, A. Calling last() and first() cannot
                // fail here, because looping guarantees at least two slides.
                listOf(slides.last()) + (slides + listOf(slides.first()))
            } else {
                slides
            }
        }
        // The gallery is sized from items, clones included, so a looping carousel has slides.size
        // + 2 pages.
        val state = rememberGalleryState(
            items.size,
            0,
            galleryStyle,
            maxWidth,
            true,
        )

        // The effect is keyed on autoplayEnabled.value, so a change cancels the running effect and
        // starts a new one.
        if (autoplay != null && looping) {
            LaunchedEffect(autoplayEnabled.value) {
                stageCarouselEffect(
                    onAutoplayStop = onAutoplayStop,
                    tintColor = tintColor,
                    autoplayEnabled = autoplayEnabled,
                    isPaused = isPaused,
                    pageState = pageState,
                    galleryState = state,
                )
            }
        }
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .applyGalleryScroll(state),
            ) {
                items.forEachIndexed { index, slide ->
                    StageContent(
                        modifier = Modifier.width(maxWidth).fillMaxSize(),
                        stage = slide,
                        // Room is kept at the bottom for the dots, which a multi-slide carousel shows.
                        extended = looping,
                        // The clones report the index of the slide they show
                        trackingContext = if (looping) {
                            // With three slides, item indices 0 to 4 map to 2, 0, 1, 2, 0. Adding
                            // slides.size before subtracting 1 keeps index 0 from turning
                            // negative.
                            SliderTrackingContext.Position((slides.size + index - 1) % slides.size, slides.lastIndex)
                        } else {
                            SliderTrackingContext.Position(index, slides.lastIndex)
                        },
                    )
                }
            }
            if (looping) {
                Row(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .background(color = indicatorBackgroundColor, shape = indicatorBackgroundShape)
                            .padding(vertical = 8.dp, horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One dot is drawn per real slide, not per clone. A dot is white when the
                        // gallery's currentPage equals its index.
                        repeat(slides.size) { index ->
                            val isSelected = state.currentPage == index
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = if (isSelected) {
                                            RsmColor.White
                                        } else {
                                            overlayColorSoft
                                        },
                                        shape = CircleShape,
                                    )
                                    .size(8.dp)
                                    .clickable(onClickLabel = stringResource(R.string.page_indicator_select_page, index + 1)) {
                                        // The tap stores the index in selectedIndex, then animates
                                        // the gallery to that page with a spring, inside the
                                        // remembered coroutine scope.
                                        coroutineScope.launch {
                                            selectedIndex.value = index
                                            state.animateToPage(index, spring())
                                        }
                                    },
                            )
                        }
                    }

                    // The button appears only when autoplay is configured. Tapping it flips
                    // showMenu, which AutoplayButtonContent also receives.
                    autoplay?.let { autoplay ->
                        IconButton(
                            onClick = { showMenu.value = !showMenu.value },
                            content = { AutoplayButtonContent(autoplay, showMenu) },
                        )
                    }
                }
            }
        }
    }
}
