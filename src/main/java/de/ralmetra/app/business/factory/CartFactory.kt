package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.web.cart.model.PriceDto
import de.ralmetra.app.web.cart.model.PromotionEntryDto

class CartFactory {

    companion object {
        /**
         * A null DTO or a null value gives Money.NO_VALUE. A missing formatted value or currency
         * becomes an empty string.
         */
        fun toMoney(dto: PriceDto?) = dto?.value
            ?.let {
                Money(
                    value = it,
                    formattedValue = dto.formattedValue.orEmpty(),
                    currencyIso = dto.currencyIso.orEmpty(),
                )
            } ?: Money.NO_VALUE

        /**
         * A missing sort index becomes -1. The result follows Cart.Promotion's own ordering, not
         * the input order.
         */
        fun toPromotions(promotions: List<PromotionEntryDto>?, cartFactory: CartFactory) =
            promotions.orEmpty()
                .map { promotion ->
                    Cart.Promotion(
                        orderEntrySortIndex = promotion.orderEntrySortIndex ?: -1,
                        description = promotion.description.orEmpty(),
                        value = toMoney(promotion.priceAdjustment)
                    )
                }
                .sorted()
    }
}
