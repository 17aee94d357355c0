/*
 * Wraps one captured payload in a two-argument function whose behaviour is chosen by the integer
 * kind fmt, fixed at construction, with invoke switching on it. Most kinds treat the first
 * argument as a Composer and the second as Int change flags, then draw a piece of UI from the
 * payload: campaign confirmation rows, page component headers and bodies, a product rating, a
 * shopping list icon, or optional text or an icon. Kind 7 forwards the first argument to a stored
 * lambda, and kind 26 hands the second argument to an int state. Any other kind removes matching
 * keys from a key-value store bulk. The constructor must pair each kind with the payload type its
 * branch casts to, or invoke throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation3.scene.`ComposableSingletons$SceneSetupNavEntryDecoratorKt`
import de.ralmetra.android.ui.designsystem.IconTextRow
import de.ralmetra.android.ui.designsystem.icons.check
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.LegoLotteryRange
import de.ralmetra.app.feature.pages.ComponentHeaderModel
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.app.feature.pages.ui.component.Container
import de.ralmetra.app.feature.pages.ui.component.Image
import de.ralmetra.app.feature.pages.ui.component.Stage
import de.ralmetra.app.feature.pages.ui.component.StageCarousel
import de.ralmetra.app.feature.pages.ui.component.PeltedorRow
import de.ralmetra.app.feature.pages.ui.component.TeaserWithText
import de.ralmetra.app.feature.pages.ui.component.TeaserWithTextCarousel
import de.ralmetra.app.feature.product.ui.ProductRating
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.ShoppingListIcon
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlin.jvm.internal.Lambda
import kotlin.ranges.ClosedRange

class ActivationsCallback : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch invoke runs; only 3, 7, 11 to 28 and the fallback for all other values do
     * anything distinct.
     */
    @JvmField
    val fmt: Int

    /**
     * Payload the selected branch casts to its own type; it can be null only for kinds 27 and 28,
     * which check for it.
     */
    @JvmField
    val value: Any?

    constructor(i: Int, i2: Int, obj: Any?) {
        // The first Int parameter is never read; the kind comes from the second one only.
        this.fmt = i2
        this.value = obj
    }

    constructor(function1: Function1<*, *>) {
        // Kind 7 runs the stored lambda with invoke's first argument.
        this.fmt = 7
        // The function must be a Lambda instance or this cast throws.
        this.value = function1 as Lambda<*>
    }

    /**
     * Every branch returns Unit. The composing branches pass obj2 on as change flags, while 11,
     * 14, 16, 18, 19 and 21 to 23 and 25 ignore obj2 and pass RecomposeScopeImplKt.a(1) in its
     * place.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (fmt) {
            // Kinds 0 to 2, 4 to 6 and 8 to 10 were callbacks of the libraries (Compose runtime,
            // animation, layout and text), which build and hold their own.
            3 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                // The first argument is bit 0 of changed and the second is whether the low two
                // bits differ from 2: changed = 2 gives 0 and false, while changed = 3 gives 1 and
                // true. Content is emitted only when p returns true; otherwise only composer.F()
                // runs.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The payload is handed on unchanged as the first argument, with 0 as the
                    // trailing Int.
                    `ComposableSingletons$SceneSetupNavEntryDecoratorKt`.a.invoke(this.value, composer, 0)
                } else {
                    composer.F()
                }
                return Unit
            }
            7 -> {
                // obj2 is ignored and the lambda's result is thrown away, so the callback always
                // yields Unit.
                val function = value as Lambda<*>
                (function as Function1<Any?, Any?>).invoke(obj)
                return Unit
            }
            11 -> {
                val range = value as ClosedRange<*>
                // obj2 is not read here, so a non-Composer second argument does no harm.
                LegoLotteryRange(range, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            12 -> {
                // Shape and modifier are shared by every variant row below, so all confirmation
                // rows get the same chain: the confirmation background colour on this shape and
                // 16f padding.
                val shape: Shape = RectangleShapeKt.a
                val modifier = Modifier.Companion.a
                val summary = value as LoyaltyCampaignSummary
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val type: VariantType = summary.variant.type
                    // The variant type picks the string resource for the confirmation row.
                    // PARTICIPATE and LOTTERY share one text, UNKNOWN emits an empty N/H pair with
                    // no row, and any other type throws.
                    when (type) {
                        VariantType.UNKNOWN -> {
                            composer.N(-942936673)
                            composer.H()
                        }
                        VariantType.COUPON -> {
                            composer.N(-942189666)
                            // The trailing 0 and 1016 are passed through as flag arguments of
                            // IconTextRow, which leaves the null and 0L slots to that composable.
                            IconTextRow(check(), StringResources_androidKt.c(composer, 2132017445),
                                    PaddingKt.f(BackgroundKt.b(SizeKt.c(modifier, 1.0f), RsmColor.confirmationBackground, shape), 16f), 0L, 0L,
                                    null, null, null, null, composer, 0, 1016)
                            composer.H()
                        }
                        VariantType.CODE -> {
                            composer.N(-941882208)
                            IconTextRow(check(), StringResources_androidKt.c(composer, 2132017444),
                                    PaddingKt.f(BackgroundKt.b(SizeKt.c(modifier, 1.0f), RsmColor.confirmationBackground, shape), 16f), 0L, 0L,
                                    null, null, null, null, composer, 0, 1016)
                            composer.H()
                        }
                        VariantType.PARTICIPATE, VariantType.LOTTERY -> {
                            composer.N(-942805667)
                            IconTextRow(check(), StringResources_androidKt.c(composer, 2132017447),
                                    PaddingKt.f(BackgroundKt.b(SizeKt.c(modifier, 1.0f), RsmColor.confirmationBackground, shape), 16f), 0L, 0L,
                                    null, null, null, null, composer, 0, 1016)
                            composer.H()
                        }
                        VariantType.GIFT -> {
                            composer.N(-942497248)
                            IconTextRow(check(), StringResources_androidKt.c(composer, 2132017446),
                                    PaddingKt.f(BackgroundKt.b(SizeKt.c(modifier, 1.0f), RsmColor.confirmationBackground, shape), 16f), 0L, 0L,
                                    null, null, null, null, composer, 0, 1016)
                            composer.H()
                        }
                        else -> throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, -1000249609)
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            13 -> {
                // Kinds 13, 15 and 17 run the same code and differ only in the payload type they
                // cast to and their group keys.
                val carousel = value as PageComponent.CollectionCampaignCarousel
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val header: ComponentHeaderModel? = carousel.header
                    // A missing header still opens and closes a group, just with a different key
                    // than the header case, so both outcomes go through N and H.
                    if (header == null) {
                        composer.N(-1197895792)
                        composer.H()
                    } else {
                        composer.N(-1197895791)
                        // The padding call gets 20f as its only nonzero value, and 48 and 60 are
                        // passed as the flag arguments of ComponentHeader.
                        ComponentHeader(header, PaddingKt.j(Modifier.Companion.a, 0.0f, 0.0f, 0.0f, 20f, 7), null,
                                null, 0L, 0L, composer, 48, 60)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            14 -> {
                val container = value as PageComponent.Container
                Container(container, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            15 -> {
                val carousel = value as PageComponent.HighlightCouponsCarousel
                val composer = obj as Composer
                val changed = obj2 as Int
                // Same header handling as kind 13, for highlight coupon carousels.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val header: ComponentHeaderModel? = carousel.header
                    if (header == null) {
                        composer.N(-919142080)
                        composer.H()
                    } else {
                        composer.N(-919142079)
                        ComponentHeader(header, PaddingKt.j(Modifier.Companion.a, 0.0f, 0.0f, 0.0f, 20f, 7), null,
                                null, 0L, 0L, composer, 48, 60)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            16 -> {
                val image = value as PageComponent.Image
                Image(image, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            17 -> {
                val carousel = value as PageComponent.LoyaltyCampaignCarousel
                val composer = obj as Composer
                val changed = obj2 as Int
                // Same header handling as kind 13, for loyalty campaign carousels.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val header: ComponentHeaderModel? = carousel.header
                    if (header == null) {
                        composer.N(-1042370491)
                        composer.H()
                    } else {
                        composer.N(-1042370490)
                        ComponentHeader(header, PaddingKt.j(Modifier.Companion.a, 0.0f, 0.0f, 0.0f, 20f, 7), null,
                                null, 0L, 0L, composer, 48, 60)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            18 -> {
                val stage = value as PageComponent.Stage
                Stage(stage, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            19 -> {
                val carousel = value as PageComponent.StageCarousel
                StageCarousel(carousel, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            20 -> {
                // Unlike kinds 13, 15 and 17, the payload is the header model itself and is never
                // null-checked, so a null value throws at this cast.
                val header = value as ComponentHeaderModel
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // An extra padding step with 16f wraps the base modifier before the same 20f
                    // step the carousel headers use.
                    ComponentHeader(header,
                            PaddingKt.j(PaddingKt.h(Modifier.Companion.a, 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20f, 7),
                            null, null, 0L, 0L, composer, 48, 60)
                } else {
                    composer.F()
                }
                return Unit
            }
            21 -> {
                val row = value as PageComponent.PeltedorRow
                PeltedorRow(row, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            22 -> {
                val carousel = value as PageComponent.TeaserWithTextCarousel
                TeaserWithTextCarousel(carousel, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            23 -> {
                val teaser = value as PageComponent.TeaserWithText
                TeaserWithText(teaser, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            24 -> {
                val overview = value as ProductOverview
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Only the overview's shopping list state reaches the icon, with 0.0f passed
                    // as its second argument.
                    ShoppingListIcon(overview.shoppingListState, 0.0f, composer, 0, 6)
                } else {
                    composer.F()
                }
                return Unit
            }
            25 -> {
                val rating = value as Product.Rating
                ProductRating(rating, obj as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            26 -> {
                val state = value as MutableIntState
                // obj is ignored for this kind; obj2 must be a boxed Int or the cast throws.
                state.h(obj2 as Int)
                return Unit
            }
            27 -> {
                val text = value as String?
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Both null and empty text take the empty-group path. For example, "" draws
                    // nothing, while "Abc" goes to TextKt.b.
                    if (!text.isNullOrEmpty()) {
                        composer.N(351201062)
                        // The trailing 0, 24960 and 241662 are passed through unchanged as flag
                        // arguments of TextKt.b.
                        TextKt.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                composer, 0, 24960, 241662)
                        composer.H()
                    } else {
                        composer.N(351286126)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            28 -> {
                val icon = value as ImageVector?
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // A null icon draws nothing but still emits a group with its own key, as kind
                    // 27 does for missing text.
                    if (icon != null) {
                        composer.N(-1065082649)
                        // The icon gets no content description, and 16f is passed to SizeKt.j on
                        // the base modifier.
                        IconKt.b(icon, null, SizeKt.j(Modifier.Companion.a, 16f), 0L, composer, 432, 8)
                        composer.H()
                    } else {
                        composer.N(-1064892371)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above ends here, including 0 to 2, 4 to 6, 8 to 10 and
                // negatives. The payload must be the predicate type and the arguments a bulk and a
                // set, or the casts throw.
                val predicate = value as androidx.navigation.fragment.c
                val bulk = obj as KeyValueStore.Bulk
                val keys = obj2 as Set<*>
                val list = ArrayList<Any?>()
                // Matches are collected in a first pass and removed in a second. For example, keys
                // {"a", "b"} with the predicate true only for "a" gives list ["a"], then
                // bulk.remove("a"). An empty set removes nothing.
                for (key in keys) {
                    // The predicate's result is cast to Boolean, so any other return type throws
                    // here.
                    if (predicate.invoke(key) as Boolean) {
                        list.add(key)
                    }
                }
                // The list cast is unchecked, so a matched key that is not a String only fails
                // when this loop reads it as s.
                for (s in list as ArrayList<String>) {
                    bulk.remove(s)
                }
                return Unit
            }
        }
    }

    constructor(obj: Any?, i: Int) {
        // Same as the three-argument constructor, but the payload comes first and the kind second.
        this.fmt = i
        this.value = obj
    }

    constructor(movableContent: MovableContent<*>, obj: Any?) {
        // The movable content argument is not stored; only obj is kept, and the kind is fixed at
        // 3, whose branch passes it straight to the scene setup singleton.
        this.fmt = 3
        this.value = obj
    }
}
