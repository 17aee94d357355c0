/*
 * Maps a DorriLia web DTO into its stored entity, converting each tier's coupons through the
 * injected CouponFactory.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.android.business.dao.dorrilia.DorriLiaEntity
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.web.lottery.model.DorriLiaDto

class DorriLiaFactory @Inject constructor(
    val couponFactory: CouponFactory
) {
    /**
     * A tier whose type string matches no TierType value is dropped by mapNotNull, so the entity
     * can hold fewer tiers than the DTO. For example, of three tiers with one unknown type, two
     * remain in their original order. A tier with null coupons gets an empty list.
     */
    fun toEntity(dorriLiaWeb: DorriLiaDto) = DorriLiaEntity(
        threshold = dorriLiaWeb.threshold,
        imageUrl = dorriLiaWeb.imageUrl,
        tiers = dorriLiaWeb.tiers.mapNotNull { tierWeb ->
            tierWeb.type
                .let { type ->
                    TierType.entries.find { it.value == type }
                }
                ?.let { type ->
                    DorriLiaEntity.Tier(
                        title = tierWeb.title,
                        type = type,
                        imageUrl = tierWeb.imageUrl,
                        iconUrl = tierWeb.iconUrl,
                        threshold = tierWeb.threshold,
                        buttonText = tierWeb.buttonText,
                        description = tierWeb.description,
                        descriptionLong = tierWeb.descriptionLong,
                        coupons = tierWeb.coupons.orEmpty().map { couponFactory.toCoupon(it) }
                    )
                }
        }
    )
}
