/*
 * Renders one carousel item as a Function4 that receives the item index, the item, the Composer
 * and an Int of flags. The private constructor stores every callback and the carousel, and the two
 * public constructors fix kind to 0 for a loyalty campaign carousel or 1 for a teaser carousel.
 * invoke reads kind first and casts the untyped fields back to the types the matching constructor
 * accepted, so each field is only meaningful together with its kind.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCard
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.tracking.models.SliderTrackingContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlinx.collections.immutable.ImmutableSet

/*
 * Item content of the loyalty campaign carousel (kind 0) and of the teaser carousel (kind 1).
 */
class CarouselItemContent private constructor(
    val onFirstAction: Function1<*, *>?,
    val onSecondAction: Function2<*, *, *>?,
    val onThirdAction: Any?,
    val onFourthAction: Function1<*, *>?,
    val onFifthAction: Function<*>?,
    val onSixthAction: Function1<*, *>?,
    val carousel: PageComponent,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Loyalty variant: onThirdAction and onFifthAction arrive as Function0, and invoke casts them
     * back to Function0 on the kind 0 path.
     */
    constructor(
        onFirstAction: Function1<*, *>?,
        onSecondAction: Function2<*, *, *>?,
        onThirdAction: Function0<*>?,
        onFourthAction: Function1<*, *>?,
        onFifthAction: Function0<*>?,
        onSixthAction: Function1<*, *>?,
        carousel: PageComponent.LoyaltyCampaignCarousel
    ) : this(onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, carousel, 0)

    /**
     * Teaser variant: the parameters come in a different order, onThirdAction is an ImmutableSet
     * and onFifthAction a Function2, which is why the shared fields are typed Any? and
     * Function<*>.
     */
    constructor(
        onThirdAction: ImmutableSet<*>,
        onFirstAction: Function1<*, *>?,
        onSecondAction: Function2<*, *, *>?,
        onFourthAction: Function1<*, *>?,
        onSixthAction: Function1<*, *>?,
        onFifthAction: Function2<*, *, *>?,
        carousel: PageComponent.TeaserVariant1Carousel
    ) : this(onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, carousel, 1)

    override fun invoke(index: Any?, p2: Any?, composer: Any?, property: Any?) {
        // Any kind other than 0 takes the teaser path; the casts throw ClassCastException if the
        // fields or arguments do not match the constructor that set kind.
        if (kind != 0) {
            val onImageAction = onThirdAction as ImmutableSet<*>
            val onProductAction = onFifthAction as Function2<*, *, *>
            val teaserCarousel = this.carousel as PageComponent.TeaserVariant1Carousel
            val itemIndex = index as Int
            val teaser = p2 as PageComponent.TeaserVariant1
            composer as Composer
            property as Int
            // The position pairs the item index with the last index of the carousel items, e.g.
            // item 1 of 3 items gives Position(1, 2). The flags are derived from property, e.g.
            // property 16 gives (16 shr 3) and 14 = 2, or 0xC00000 = 0xC00002.
            TeaserVariant1Content(
                teaser,
                onImageAction,
                onFirstAction,
                onSecondAction,
                onFourthAction,
                onSixthAction,
                onProductAction,
                Modifier,
                SliderTrackingContext.Position(itemIndex, NonEmptyList(teaserCarousel.items).lastIndex),
                composer,
                (property shr 3 and 14) or 0xC00000,
                0
            )
            // Returning here keeps the remembered callbacks below from being created for teaser
            // items.
            return
        }
        val onViewDetailsAction = onThirdAction as Function0<*>
        val onClaimAction = onFifthAction as Function0<*>
        val loyaltyCarousel = this.carousel as PageComponent.LoyaltyCampaignCarousel
        val itemIndex = index as Int
        val item = p2 as LoyaltyCampaignSummary
        composer as Composer
        property as Int
        val fillModifier = androidx.compose.foundation.layout.b
        val linkAction = onFirstAction
        val empty = Composer.a
        val onLinkAction: Function0<*>?
        if (linkAction == null) {
            // Both branches open a replace group with a distinct key, so the null and non-null
            // paths each keep their own group; with a null onFirstAction no callback is built and
            // onLinkAction stays null.
            composer.startReplaceGroup(-31213686)
            composer.endReplaceGroup()
            onLinkAction = null
        } else {
            composer.startReplaceGroup(-31213685)
            val linkActionChanged = composer.changed(linkAction) or composer.changedInstance(item)
            var it = composer.rememberedValue()
            // The callback is rebuilt and stored only when the action or the item changed, or when
            // the remembered slot equals empty; otherwise the stored instance is reused.
            if (linkActionChanged || it == empty) {
                it = LoyaltyCampaignCallback(linkAction, item, 0)
                composer.updateRememberedValue(it)
            }
            onLinkAction = it as Function0<*>
            composer.endReplaceGroup()
        }
        val productSelectedAction = onSecondAction
        // Unlike the link action, onSecondAction is not null-checked, so a callback is remembered
        // even when it is null.
        val productSelectedChanged = composer.changed(productSelectedAction) or composer.changedInstance(item)
        var it2 = composer.rememberedValue()
        if (productSelectedChanged || it2 == empty) {
            it2 = LoyaltyCampaignCallback(productSelectedAction, item, 1)
            composer.updateRememberedValue(it2)
        }
        val onSeeProductsAction = it2 as Function0<*>
        // Traced by the code: property 4 gives (4 and 14) xor 6 = 2, so no changed() call, but (4
        // and 6) == 4 makes it true; property 0 gives 6 > 4 and asks composer.changed(itemIndex);
        // property 2 gives 4, and (2 and 6) = 2, so false.
        val indexChanged = ((property and 14 xor 6) > 4 && composer.changed(itemIndex)) || (property and 6) == 4
        val positionChanged = indexChanged or composer.changedInstance(loyaltyCarousel)
        var it3 = composer.rememberedValue()
        if (positionChanged || it3 == empty) {
            // Rebuilt when the index or the carousel instance changed, and passed to the card as
            // its final function argument.
            it3 = CarouselPositionProvider(itemIndex, loyaltyCarousel)
            composer.updateRememberedValue(it3)
        }
        // Flags example: property 16 gives (16 shr 3) and 14 = 2, or 48 = 50.
        LoyaltyCampaignCard(
            item,
            fillModifier,
            0.0,
            onSeeProductsAction,
            onViewDetailsAction,
            onFourthAction,
            onClaimAction,
            onSixthAction,
            onLinkAction,
            0f,
            null,
            it3 as Function0<*>,
            composer,
            ((property shr 3) and 14) or 48,
            1540
        )
    }
}
