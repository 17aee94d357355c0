/*
 * Converts two price sources, a web price DTO and a product's own price data, into the app's
 * PriceInfo model, and returns null when the source is null. Both methods build the same four
 * fields. The selling price becomes Money, and the strike-through price goes through
 * Money.fromDouble. An empty promotion label becomes null, and the base-price text comes from
 * PriceHelper.formatPriceComparison. On the DTO path the selling price is fixed to "EUR", while
 * the base-price text uses the DTO's own currency field.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject

import de.ralmetra.app.android.business.product.PriceHelper
import de.ralmetra.app.android.models.product.PriceInfo
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.web.product.model.PreisDto
import java.math.BigDecimal
import javax.inject.Singleton

@Singleton
class PriceInfoFactoryImpl @Inject constructor() : PriceInfoFactory {
    override fun createPriceInfoFromDto(entity: PreisDto?): PriceInfo? {
        if (entity == null) return null
        return PriceInfo(
            price = Money.create("EUR", entity.verkaufspreis),
            strikeThroughPrice = Money.fromDouble(entity.streichpreis),
            promotionLabel = entity.promotionLabel?.ifEmpty { null },
            formattedBasePriceInfo = PriceHelper.formatPriceComparison(
                price = entity.grundpreis?.let { BigDecimal.valueOf(it.toDouble()) },
                currency = entity.waehrung,
                basePriceUnit = entity.grundpreisEinheit,
                basePriceSize = entity.grundpreisBasisGroesse
            ),
        )
    }

    /**
     * This mirrors the DTO mapping, except that the selling price is built with Money.fromDouble
     * and not with a fixed currency code.
     */
    override fun createPriceInfoFromProductPrice(entity: Product.PriceInfo?): PriceInfo? {
        if (entity == null) return null
        return PriceInfo(
            price = Money.fromDouble(entity.price),
            strikeThroughPrice = Money.fromDouble(entity.strikePrice),
            promotionLabel = entity.promotionLabel?.ifEmpty { null },
            formattedBasePriceInfo = PriceHelper.formatPriceComparison(
                price = entity.basePrice?.let { BigDecimal.valueOf(it.toDouble()) },
                currency = entity.currency,
                basePriceUnit = entity.basePriceUnit,
                basePriceSize = entity.basePriceSize
            )
        )
    }
}
