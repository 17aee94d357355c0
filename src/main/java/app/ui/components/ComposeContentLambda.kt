package app.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.android.htmlcomponents.compose.compat.HtmlCompatView
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.android.ui.shimmer.ShimmerColumn
import de.ralmetra.android.ui.shimmer.ShimmerScope
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.coupon.ui.DiscountDisruptorPreview
import de.ralmetra.app.feature.pages.Page
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.component.Component
import de.ralmetra.app.feature.pages.ui.component.PageTrackingDispatcher
import de.ralmetra.designsystem.core.atom.DisruptorForCoupon
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.ui.CollectAsEvents
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.coroutines.flow.Flow

/**
 * Holds three captured values; [caseIndex] selects which composable (or scroll step)
 * [invoke] runs with them.
 */
class ComposeContentLambda : @Composable () -> Unit {

    /**
     * Values 0 to 9 select a named branch in invoke; any other value, including a negative one,
     * falls through to the DisruptorForCoupon branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three fields change type from one case to the next, so each branch casts them. A
     * caseIndex that does not match the values stored for it throws ClassCastException in invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        unused: Int,
        caseIndex: Int,
    ) {
        // This constructor stores the modifier in third. Every branch that reads a Modifier reads
        // it from third.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = modifier
    }

    /**
     * Each case is the composable body the captured values were taken for.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val modifier = third as Modifier
                val verticalArrangement = first as Arrangement.Vertical
                val content = second as @Composable ShimmerScope.() -> Unit
                ShimmerColumn(
                    modifier,
                    verticalArrangement,
                    content,
                )
            }

            // Kinds 1 to 3 were Compose foundation's Canvas, scrolling and material content-alpha bodies, which
            // that library builds and holds.
            4 -> {
                CollectAsEvents(
                    third as Flow<Any?>,
                    first as LifecycleOwner,
                    second as suspend (Any?) -> Unit,
                )
            }

            // Kind 5 was the landing page fragment's themed content (LandingPageScreenContent, left out:
            // the fragment sets its own content).

            // Kind 6 (coupon action button), 10 (product list item) and 11 (product flag list) were
            // the restart scopes of CouponCardKt's, ProductCard's and ProductFlags' own composables,
            // which the compose compiler builds for them.

            7 -> {
                DiscountDisruptorPreview(
                    first as String,
                    second as String,
                    third as Modifier,
                )
            }

            8 -> {
                val modifier = third as Modifier
                val scrollState = first as ScrollState
                val page = second as Page
                // The background is added only when the page has a backgroundColor; otherwise
                // the modifier passes to verticalScroll unchanged.
                val backgroundColor = page.backgroundColor
                val color = backgroundColor?.let { it.value.toColor() }
                val contentModifier = (if (color != null) modifier.background(color, RectangleShape) else modifier)
                    .verticalScroll(scrollState)
                    .testTag("page_content_list")
                Column(contentModifier, Arrangement.Top, Alignment.Start) {
                    // Column content: every page component, then the bottom spacing
                    for (component in page.content) {
                        Component(component as PageComponent, 0.0f)
                    }
                    // The spacer comes after the last component, so the bottom gap follows
                    // whatever the page contains.
                    val bottomSpacing = dimensionResource(R.dimen.page_bottom_spacing)
                    Spacer(Modifier.height(bottomSpacing))
                }
            }

            9 -> {
                val text = third as PageComponent.Text
                val trackingBehavior = first as PageTrackingBehavior
                val trackingContext = second as TrackingContext
                val html: HtmlCompat = text.text
                val modifier = Modifier.padding(horizontal = 16.dp)
                // The PageTrackingDispatcher is rebuilt only when a tracking input changed.
                val onVisible = remember(trackingBehavior, trackingContext) {
                    PageTrackingDispatcher(trackingBehavior, trackingContext, 1) as () -> Unit
                }
                HtmlCompatView(
                    html,
                    {},
                    modifier.onVisible(onVisible),
                )
            }

            else -> {
                DisruptorForCoupon(
                    first as ProductOverview.Disruptor.Coupon,
                    second as (CouponDisruptorState) -> Unit,
                    third as Modifier,
                )
            }
        }
    }

    /**
     * The parameters are in the order third, first, second, not in field order. Callers must pass
     * the value read from third first.
     */
    constructor(
        third: Any?,
        first: Any?,
        second: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * The function goes into second, and the Int before caseIndex is not stored.
     */
    constructor(
        third: Any?,
        first: Any?,
        function: Function<*>,
        unused: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.third = third
        this.first = first
        this.second = function
    }
}
