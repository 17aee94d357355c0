/*
 * Implements a single two-argument function object whose integer kind selects one of many
 * behaviours. Most kinds are composable calls that render HTML blocks, landing-page headers,
 * product cards, gallery paging, app-bar back buttons and snackbar hosts, or collect events. The
 * other kinds handle a banner-gallery page selection, start a one-time attentive reset and forward
 * a fragment result. The constructor stores the kind and two captured values; invoke later casts
 * those captures and its own two arguments to the types that kind expects and passes them on. The
 * secondary constructors only reorder their parameters into kind, firstArg and secondArg.
 */
package androidx.compose.foundation.text.selection

import android.os.Bundle

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import androidx.fragment.app.Fragment

import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.landingpage.LandingPageImage
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.banner.BannerGalleryView
import de.ralmetra.app.android.ui.landingpage.LandingPageScreenKt
import de.ralmetra.app.android.ui.page.PageComposeContent
import de.ralmetra.app.android.ui.page.PageFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.feature.product.ui.ProductCardKt
import de.ralmetra.designsystem.RsmThemeKt
import de.ralmetra.designsystem.core.molecule.GalleryPagingData
import de.ralmetra.designsystem.core.molecule.GalleryPagingKt
import de.ralmetra.designsystem.core.molecule.GalleryPagingStyle
import de.ralmetra.designsystem.core.molecule.RsmAppBarDefaults
import de.ralmetra.designsystem.core.molecule.SnackbarsKt
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.designsystem.util.ModifierExtKt
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.ui.EventsKt
import de.ralmetra.tracking.models.BannerTrackableKt

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow

/**
 * Shared two-argument lambda; [kind] selects which captured behaviour runs.
 */
class ComposeLambdaDispatcher2(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The suppression covers the casts of captured values to generic function types in kinds 13,
     * 17 and 19 and in the fallback branch, whose type arguments the runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, extra: Any?): Any? {
        // Each branch casts firstArg, secondArg and the arguments without checks, so an instance
        // whose captures do not match its kind fails with ClassCastException when invoked, not
        // when it is built.
        when (kind) {
            // Kinds 0 to 4 were callbacks of the libraries (Compose runtime, foundation and material
            // snackbars), which build and hold their own.
            5 -> {
                // Kinds 5, 6 and 8 share one shape: the HTML component is firstArg and a String is
                // secondArg, and both are drawn into the current composition by the htmlcomponents
                // composables.
                val list = firstArg as HtmlComponent.OrderedList
                val tag = secondArg as String
                val composer = input as Composer
                de.ralmetra.android.htmlcomponents.compose.ComposablesKt.HtmlOrderedList(
                    list,
                    tag,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            6 -> {
                val list = firstArg as HtmlComponent.UnorderedList
                val tag = secondArg as String
                val composer = input as Composer
                de.ralmetra.android.htmlcomponents.compose.ComposablesKt.HtmlUnorderedList(
                    list,
                    tag,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            7 -> {
                // The captures are swapped compared with kind 8: the text component is secondArg
                // and the Modifier is firstArg, which is the layout the Modifier-taking
                // constructor produces.
                val text = secondArg as HtmlComponent.Text
                val modifier = firstArg as Modifier
                val composer = input as Composer
                de.ralmetra.android.htmlcomponents.compose.ComposablesKt.HtmlText(
                    text,
                    modifier,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            8 -> {
                val paragraph = firstArg as HtmlComponent.Paragraph
                val tag = secondArg as String
                val composer = input as Composer
                de.ralmetra.android.htmlcomponents.compose.ComposablesKt.HtmlParagraph(
                    paragraph,
                    tag,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            9 -> {
                val gallery = firstArg as Gallery
                val view = secondArg as BannerGalleryView
                // input here is the index of the newly selected page, not a Composer.
                val page = input as Int
                // A negative page such as -1 skips both tracking and the page callback, while any
                // page from 0 upward goes ahead.
                if (page > -1) {
                    val adapter: GenericAdapter? = gallery.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        if (items != null) {
                            // The item at that page is cast to BannerDisplayModel and tracked
                            // together with the whole item list. If the adapter, its items or the
                            // tracking behaviour is missing, tracking is skipped silently.
                            val model = items.get(page) as BannerDisplayModel
                            val trackingBehavior: BannerGalleryTrackingBehavior? = view.trackingBehavior
                            if (trackingBehavior != null) {
                                trackingBehavior.trackSelection(BannerTrackableKt.toBannerTrackable(model, items))
                            }
                        }
                    }
                    // The page callback runs for every non-negative page, even when tracking was
                    // skipped because the adapter or list was missing.
                    val onPageSelected = view.onPageSelected
                    if (onPageSelected != null) {
                        onPageSelected.invoke(page)
                    }
                }
            }

            10 -> {
                val image = firstArg as LandingPageImage
                val disruptor = secondArg as LandingPageComponent.Header.Disruptor
                val composer = input as Composer
                // The header image and its disruptor go straight to the landing-page header
                // composable.
                LandingPageScreenKt.HeaderImage(image, disruptor, composer, RecomposeScopeImplKt.a(1))
            }

            11 -> {
                val fragment = firstArg as PageFragment
                val view = secondArg as ComposeView
                val composer = input as Composer
                // extra carries the change bits for this call.
                val changed = extra as Int
                // p receives bit 0 of changed and whether the low two bits differ from 2. For
                // changed = 2 the second value is false, and for changed = 3 it is true. When p
                // returns false, F is called and nothing is drawn.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val timeProvider: SystemTimeProvider = fragment.timeProvider
                    // The theme gets the fragment's time provider and, as its content, the page
                    // content built from this fragment and ComposeView.
                    RsmThemeKt.RsmTheme(
                        timeProvider,
                        null,
                        ComposableLambdaKt.b(1668908797, PageComposeContent(fragment, view, 0), composer),
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.F()
                }
            }

            12 -> {
                val label = secondArg as String
                val modifier = firstArg as Modifier
                val composer = input as Composer
                // The label is secondArg and the Modifier is firstArg, the same swapped order as
                // kinds 7, 14 and 18.
                ProductCardKt.ProductLabel(label, modifier, composer, RecomposeScopeImplKt.a(49))
            }

            13 -> {
                val overview = firstArg as ProductOverview
                // The action callback is forwarded unchanged, so the product card decides when,
                // and with what, to call it.
                val onAction = secondArg as Function2<Any?, Any?, Any?>
                val composer = input as Composer
                ProductCardKt.ProductCardWithActions(overview, onAction, composer, RecomposeScopeImplKt.a(1))
            }

            14 -> {
                val overview = secondArg as ProductOverview
                val modifier = firstArg as Modifier
                val composer = input as Composer
                ProductCardKt.ProductCard(overview, modifier, composer, RecomposeScopeImplKt.a(49))
            }

            15 -> {
                // Both captures may be null in this branch.
                val title = firstArg as String?
                val testId = secondArg as String?
                val composer = input as Composer
                val changed = extra as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // With a null title, the branch still calls N and then H, with a different
                    // number, but draws no text.
                    if (title != null) {
                        composer.N(-1757902135)
                        val fontSize = TextUnitKt.d(20)
                        val fontWeight = FontWeight.f
                        // The text is tagged with testId followed by "__title", so "cart" gives
                        // "cart__title". A null testId is interpolated as the string "null",
                        // giving "null__title".
                        TextKt.b(
                            title, ModifierExtKt.withTestTag(Modifier, "${testId}__title"), 0L, fontSize, null,
                            fontWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960,
                            241580
                        )
                        composer.H()
                    } else {
                        composer.N(-1757663559)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
            }

            16 -> {
                val style = firstArg as GalleryPagingStyle
                val data = secondArg as GalleryPagingData
                val composer = input as Composer
                GalleryPagingKt.GalleryPaging(style, data, composer, RecomposeScopeImplKt.a(1))
            }

            17 -> {
                val defaults = firstArg as RsmAppBarDefaults
                val onClick = secondArg as Function0<Any?>
                val composer = input as Composer
                // BackButton takes the integer first, the composer second and the click handler
                // last, unlike the other branches, where the composer follows the captured values.
                defaults.BackButton(RecomposeScopeImplKt.a(49), composer, onClick)
            }

            18 -> {
                val state = secondArg as SnackbarHostState
                val modifier = firstArg as Modifier
                val composer = input as Composer
                // The snackbar host state is secondArg and the Modifier is firstArg.
                SnackbarsKt.RsmSnackbarHost(state, modifier, composer, RecomposeScopeImplKt.a(55))
            }

            19 -> {
                val flow = firstArg as Flow<*>
                val onEvent = secondArg as Function2<Any?, Any?, Any?>
                val composer = input as Composer
                // The event flow and its handler are handed unchanged to CollectEvents.
                EventsKt.CollectEvents(flow, onEvent, composer, RecomposeScopeImplKt.a(1))
            }

            20 -> {
                val model = firstArg as AttentiveViewModel
                val shouldReset = secondArg as Ref.BooleanRef
                // The handled flag makes this branch act at most once per model. Later calls see
                // it set and do nothing, whether or not the reset was started.
                if (!model.handled) {
                    // The reset starts only if the shared boolean reference holds true at the
                    // moment of this call, so code that writes to that reference earlier decides
                    // the outcome.
                    if (shouldReset.element) {
                        val disposables: CompositeDisposable = model.disposables
                        // The work runs on the IO scheduler, and its result is
                        // discarded by an empty observer.
                        val completable: Completable = model.setAttentive(false).subscribeOn(Schedulers.io())
                        val observer = EmptyCompletableObserver()
                        completable.subscribe(observer)
                        // Adding the observer to the model's disposables ties the pending work to
                        // that container, so disposing the container also disposes the
                        // subscription.
                        disposables.add(observer)
                    }
                    model.handled = true
                }
            }

            else -> {
                // Kind 21, and any kind not listed above, ends up here. input is ignored, extra
                // must be a Bundle, the mediator reads a result from it and that result is passed
                // to onResult, whose return value is dropped.
                val onResult = firstArg as Function1<Any?, Any?>
                val mediator = secondArg as FragmentResultMediator
                val bundle = extra as Bundle
                onResult.invoke(mediator.readResult(bundle))
            }
        }
        // Every branch falls through to this line, so invoke always returns Unit, whatever the
        // called code returned.
        return Unit
    }

    /**
     * Builds kind 21, with onResult in firstArg and the mediator in secondArg, matching the casts
     * of the fallback branch.
     */
    constructor(
        fragment: Fragment,
        mediator: FragmentResultMediator,
        onResult: Function1<Any?, Any?>,
    ) : this(
        21,
        onResult,
        mediator
    )

    /**
     * Stores first as firstArg and second as secondArg under the given kind.
     */
    constructor(
        first: Any?,
        flags: Int,
        kind: Int,
        second: Any?,
    ) : this(
        kind,
        first,
        second
    )

    /**
     * Puts the modifier in firstArg and the other value in secondArg, the layout read by kinds 7,
     * 12, 14 and 18.
     */
    constructor(
        second: Any?,
        modifier: Modifier,
        flags: Int,
        kind: Int,
    ) : this(
        kind,
        modifier,
        second
    )
}
