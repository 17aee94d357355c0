/*
 * Declares conversions from a web PreisDto or a Product.PriceInfo to the app's PriceInfo; both
 * take and return nullable values.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.models.product.PriceInfo
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.web.product.model.PreisDto

interface PriceInfoFactory {

    fun createPriceInfoFromDto(priceDto: PreisDto?): PriceInfo?

    fun createPriceInfoFromProductPrice(productPrice: Product.PriceInfo?): PriceInfo?
}
