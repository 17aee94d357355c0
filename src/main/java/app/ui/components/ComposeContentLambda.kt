package app.ui.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.l
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.lifecycle.LifecycleOwner
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.android.htmlcomponents.compose.compat.HtmlCompatView
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.android.ui.shimmer.ShimmerColumn
import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.compose.collectAsEvents
import de.ralmetra.app.android.ui.landingpage.LandingPageFragment
import de.ralmetra.app.android.ui.landingpage.LandingPageScreenContent
import de.ralmetra.app.feature.coupon.ui.CouponActionButton
import de.ralmetra.app.feature.coupon.ui.DiscountDisruptorPreview
import de.ralmetra.app.feature.pages.Page
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.component.Component
import de.ralmetra.app.feature.pages.ui.component.PageTrackingDispatcher
import de.ralmetra.app.feature.product.ui.ListItem
import de.ralmetra.app.feature.product.ui.ProductFlagList
import de.ralmetra.designsystem.core.atom.LocalBlurHashBitmapCache
import de.ralmetra.designsystem.core.atom.blurHashBitmapCache
import de.ralmetra.designsystem.core.atom.DisruptorForCoupon
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.coroutines.flow.Flow

/**
 * Holds three captured values; [caseIndex] selects which composable (or scroll step)
 * [invoke] runs with them.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Values 0 to 11 select a named branch in invoke; any other value, including a negative one,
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
     * p1 is the Composer in every case except 2, where it is the new Float value. p2 is read only
     * by the branches that test the changed bits.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val modifier = third as Modifier
                val verticalArrangement = first as Arrangement.Vertical
                val content = second as ComposableLambdaImpl
                ShimmerColumn(
                    modifier,
                    verticalArrangement,
                    content,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(385),
                )
                return Unit
            }

            // Kinds 1 to 3 were Compose foundation's Canvas, scrolling and material content-alpha bodies, which
            // that library builds and holds.
            4 -> {
                collectAsEvents(
                    third as Flow<*>,
                    first as LifecycleOwner,
                    second as Function2<*, *, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, changed and 3 != 2)) {
                    CompositionLocalKt.a(
                        LocalBlurHashBitmapCache.b(blurHashBitmapCache()),
                        ComposableLambdaKt.b(
                            274482454,
                            LandingPageScreenContent(
                                third as LandingPageFragment,
                                first as ComposeView,
                                second as FragmentGenericToolbarComposeBinding,
                            ),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                CouponActionButton(
                    first as Coupon,
                    second as Function0<*>,
                    third as Modifier,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            7 -> {
                DiscountDisruptorPreview(
                    first as String,
                    second as String,
                    third as Modifier,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, changed and 3 != 2)) {
                    val modifier = third as Modifier
                    val scrollState = first as ScrollState
                    val page = second as Page
                    // The background is added only when the page has a backgroundColor; otherwise
                    // the modifier passes to ScrollKt.c unchanged.
                    val backgroundColor = page.backgroundColor
                    val color = backgroundColor?.let { Color(it.toColor()) }
                    val contentModifier = ScrollKt.c(
                        if (color != null) BackgroundKt.b(modifier, color.a, RectangleShapeKt.a) else modifier,
                        scrollState,
                        null,
                        true,
                    ).testTag("page_content_list")

                    // Column layout node
                    val measurePolicy: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    // These values are read before the node is created or reused, because the
                    // Updater calls below write them into that node.
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.n()
                    val materializedModifier = ComposedModifierKt.d(composer, contentModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                    }
                    composer.D()
                    // composer.f() decides between creating the node with the factory and calling
                    // composer.o(). Both paths then run the same Updater calls.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.o()
                    }
                    // The measure policy, local map, hash and modifier are written in this order
                    // into the node opened above, before any child is emitted.
                    Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    Updater.c(composer, ComposeUiNode.Companion.h)
                    Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d)

                    // Column content: every page component, then the bottom spacing
                    composer.N(595188736)
                    val components = page.components
                    val list = NonEmptyList(components)
                    val size = components.size
                    // The loop bound comes from components.size, while the elements come from
                    // list.elements. Both must have the same length.
                    for (i in 0 until size) {
                        Component(list.elements[i] as PageComponent, 0.0f, composer, 0, 2)
                    }
                    composer.H()
                    // The spacer comes after the last component, so the bottom gap follows
                    // whatever the page contains.
                    val bottomSpacing = PrimitiveResources_androidKt.a(composer, 2131165343)
                    SpacerKt.a(composer, SizeKt.d(Modifier.Companion.a, bottomSpacing))
                    composer.r()
                } else {
                    composer.F()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, changed and 3 != 2)) {
                    val text = third as PageComponent.Text
                    val trackingBehavior = first as PageTrackingBehavior
                    val trackingContext = second as TrackingContext
                    val html: HtmlCompat = text.html
                    val modifier = PaddingKt.h(Modifier.Companion.a, 16f, 0.0f, 2)
                    // Here `or` is used rather than `||`, so composer.A runs for both values on
                    // every pass, even when the first already reports a change.
                    val trackingChanged = composer.A(trackingBehavior) or composer.A(trackingContext)
                    var onVisible = composer.y()
                    // The PageTrackingDispatcher is rebuilt only when a tracking input changed or
                    // the stored slot is Composer.Companion.a. Otherwise the stored callback is
                    // reused.
                    if (trackingChanged || onVisible == Composer.Companion.a) {
                        onVisible = PageTrackingDispatcher(trackingBehavior, trackingContext, 1)
                        composer.q(onVisible)
                    }
                    HtmlCompatView(
                        html,
                        null,
                        modifier.onVisible(onVisible as Function0<*>),
                        composer,
                        48,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }

            10 -> {
                ListItem(
                    third as ProductOverview,
                    first as Function1<*, *>,
                    second as Function1<*, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            11 -> {
                ProductFlagList(
                    third as String,
                    first as ProductOverview.Flags,
                    second as Function2<*, *, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            else -> {
                DisruptorForCoupon(
                    first as ProductOverview.Disruptor.Coupon,
                    second as Function1<*, *>,
                    third as Modifier,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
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
