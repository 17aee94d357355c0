/*
 * Implements one three-argument function object whose integer kind `a` picks one of several
 * unrelated bodies. Each body reads its captured value from `b` and its three call arguments by
 * casting them. The bodies cover composable content for shimmer text and flag rows, navigation to
 * product search results, a gallery position callback, a padded layout measure, forwarding of an
 * animated content lambda, an error handler call, a channel select callback and a semaphore or
 * mutex release. The caller must pass the arguments in the order and types each kind expects, or
 * the first failing cast throws ClassCastException. Kind 4 returns the layout result and kind 9
 * returns a new object; the other bodies return Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavController

import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.android.ui.shimmer.ShimmerScope
import de.ralmetra.app.android.ui.page.PageFragmentDirections
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsContentLambda
import de.ralmetra.app.feature.pages.FlagModel
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.designsystem.core.molecule.Flag
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.app.android.ui.shared.SnapDirection

import kotlin.coroutines.CoroutineContext

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Shared three-argument lambda: [a] selects which body runs, [b] holds the captured value.
 */
class i(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes the kind at 10, which no branch lists, so invoke on such an instance takes the final
     * branch and releases `b`.
     */
    constructor(b: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(b, 10)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind without its own branch, 0, 6 and 10 included, falls to the else branch, which
        // requires `b` to be a SemaphoreAndMutexImpl.
        return when (a) {
            // Kinds 0, 6 and 10 were callbacks of the libraries (Compose text selection handles and shapes,
            // kotlinx-coroutines' mutex), which build and hold their own.
            1 -> {
                val p0 = b as TextStyle
                val p1 = p1 as ShimmerScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of mask 6 is set, one is chosen from composer.M(p1): 4 when it
                // returns true and 2 otherwise, so a changed value of 0 with a true result becomes
                // 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(p1)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting moves these bits into the 0x380 slot before 6 is added: with
                    // changed 4, 4 shl 6 is 256, masking keeps 256, and or 6 gives 262.
                    p1.ShimmerText(p0, composer, changed shl 6 and 0x380 or 6)
                } else {
                    composer.F()
                }
                return Unit
            }

            2 -> {
                val p0 = b as () -> NavController
                val p1 = p1 as String?
                p2 as List<*>
                val p3 = p3 as RetailMediaOptions
                // A null query becomes an empty string before it reaches the EanListV2 option, and
                // the list from p2 is passed on unchanged.
                val navigationDirections = PageFragmentDirections.toProductSearchResult(
                    SearchOption.EanListV2(p3, (p1 ?: ""), p2),
                    SearchContext.LANDING_PAGE
                )
                navigationDirections.setHideNavigationIcons()
                // The NavController comes from the provider only now, after the hide-icons flag
                // has been set on the directions it receives.
                p0().navigate(navigationDirections)
                return Unit
            }

            3 -> {
                val p0 = b as Gallery
                val p1 = p1 as Int
                p2 as SnapDirection
                val p3 = p3 as Boolean
                val index = p1
                val wasManuallyChanged = p3
                p0.updateIndicatorSelection(index)
                // The indicator is updated before the listener runs, and a null listener is
                // skipped.
                p0.onPositionChangedListener?.invoke(index, wasManuallyChanged)
                return Unit
            }

            4 -> {
                val p0 = b as PageComponent
                val p1 = p1 as MeasureScope
                val p2 = p2 as Measurable
                val p3 = p3 as Constraints
                val placeable = p2.measure(p3)
                // Content with zero height gets a 0 by 0 layout, so the component's padding adds
                // no space around empty content.
                if (placeable.height > 0) {
                    val paddingTop = p1.M0(p0.padding().top)
                    val paddingBottom = p1.M0(p0.padding().bottom)
                    // The padding values come from p1.M0 applied to the component's top and bottom
                    // padding. For example, a child 100 high with top 8 and bottom 16 gives a
                    // layout 124 high, with the child placed 8 down.
                    val totalHeight = placeable.height + paddingTop + paddingBottom
                    val width = placeable.width
                    val layoutHeight = totalHeight
                    val layoutWidth = width
                    val offsetY = paddingTop
                    val destination =
                        androidx.compose.material.h_2(offsetY, 5, placeable)

                    val result = p1.layout(layoutWidth, layoutHeight, emptyMap(), destination)
                    return result
                } else {
                    val result = p1.layout(0, 0, emptyMap(), /* placement = */ {})
                    return result
                }
            }

            5 -> {
                val p0 = b as ImmutableList<FlagModel>
                val flag = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // One Flag is emitted per model in list order, and an empty list emits
                    // nothing.
                    for (model in p0) {
                        val text = model.text
                        val description = model.description
                        val pageModel1 = model.iconUrl
                        val backgroundHex = model.backgroundColor
                        val value = backgroundHex?.let { it.toColor() }

                        // When the background hex is null or toColor yields null, a theme color is
                        // used instead. Each branch calls composer.N with its own key and then
                        // composer.H.
                        val background = if (value == null) {
                            composer.N(1224252815)
                            val themeColor = MaterialTheme.a(composer).a_4
                            composer.H()
                            themeColor
                        } else {
                            composer.N(1224250924)
                            composer.H()
                            value
                        }

                        val textHex = model.textColor

                        val value1 = textHex?.let { it.toColor() }

                        // The text color uses the same fallback scheme with a different theme
                        // color field.
                        val foreground = if (value1 == null) {
                            composer.N(1224255793)
                            val themeColor = MaterialTheme.a(composer).b
                            composer.H()
                            themeColor
                        } else {
                            composer.N(1224253902)
                            composer.H()
                            value1
                        }
                        // The tag is built only from the flag text, so two flags with the same
                        // text get the same tag.
                        val testTag = "flag_" + model.text

                        Flag(
                            text, description, Modifier.testTag(testTag), pageModel1, background, foreground, null,
                            composer, 0, 64
                        )
                    }
                } else {
                    composer.F()
                }
                return Unit
            }

            7 -> {
                val target = b as ComposableLambdaImpl
                val p1 = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // Only the composer is passed on, with 0 as the changed value, so the visibility
                // scope and the incoming changed value never reach the target.
                target.invoke(composer, 0)
                return Unit
            }

            8 -> {
                val p0 = b as Function1<Throwable, Unit>
                p1 as Throwable
                // The handler is called with the throwable alone, and the other two arguments are
                // only cast.
                p3 as CoroutineContext?
                p0(p1)

                return Unit
            }

            9 -> {
                val target = b as BufferedChannel<*>
                val p1 = p1 as SelectInstance<*>
                // Unlike the other kinds, this one returns a new ProductReviewsContentLambda built
                // from p3, the channel, the select instance and 6.
                return ProductReviewsContentLambda(p3, target, p1, 6)
            }

            else -> {
                // The cause, owner and context are cast, but only the release call acts, so each
                // invocation releases `b` once.
                val p0 = b as SemaphoreAndMutexImpl
                val cause = p1 as Throwable?
                val owner = p2 as Unit?
                val context = p3 as CoroutineContext?

                p0.release()
                return Unit
            }
        }
    }
}
