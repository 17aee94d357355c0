/*
 * Maps stored product entities to the nested domain types of Product. Most functions copy fields,
 * but text joins its stored fragments and renders them as HTML. Shipping falls back to a default
 * chosen from the sales channel when no option is stored.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.android.htmlcomponents.compat.toHtmlCompat
import de.ralmetra.app.android.models.product.Product.Brand
import de.ralmetra.app.android.models.product.Product.Category
import de.ralmetra.app.android.models.product.Product.EnergyEfficiency
import de.ralmetra.app.android.models.product.Product.LegalProperty
import de.ralmetra.app.android.models.product.Product.RemoteImage
import de.ralmetra.app.android.models.product.Product.SalesChannel
import de.ralmetra.app.android.models.product.Product.Shipping
import de.ralmetra.app.android.models.product.Product.Text
import de.ralmetra.app.android.models.product.Product.Variant
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.persistence.model.BrandEntity
import de.ralmetra.app.persistence.model.CategoryEntity
import de.ralmetra.app.persistence.model.EnergyEfficiencyEntity
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductDisruptorEntity
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity
import de.ralmetra.app.persistence.model.ProductTextEntityWithRelations
import de.ralmetra.app.persistence.model.ShippingOptionEntity

fun BrandEntity.toDomainModel(): Brand =
    Brand(name, url)

fun CategoryEntity.toDomainModel(): Category =
    Category(code, name, url, visible)

fun EnergyEfficiencyEntity.toDomainModel(): EnergyEfficiency =
    EnergyEfficiency(iconUrl)

fun ProductRemoteImageEntity.toDomainModel(): RemoteImage =
    RemoteImage(url, altText, note)

/**
 * The content fragments are joined with no separator, so "<p>Hel" and "lo</p>" become
 * "<p>Hello</p>" before toHtmlCompat receives the caller's compact flag.
 */
fun ProductTextEntityWithRelations.toDomainModel(compact: Boolean): Text =
    text.run {
        Text(
            title = title,
            content = contents
                .joinToString(separator = "") { it.text }
                .toHtmlCompat(compact, true) { },
            tag = tag,
            isCompletelyVisibleByDefault = isCompletelyVisibleByDefault,
            type = type,
            assets = assets.mapTo(ArrayList()) {
                // Assets keep their stored order in a new mutable list.
                Text.Asset(it.url, it.altText)
            }
        )
    }

fun ProductColorVariantEntity.toDomainModel(): Variant =
    Variant(ean, text, color)

/**
 * Only the disruptor's text is kept.
 */
fun ProductDisruptorEntity.toDomainModel(): String = text

/**
 * With no stored option, ONLINE and BOTH default to Standard and every other channel gives
 * Unknown; with a stored option, only EXTERNAL gives a concrete result.
 */
fun ShippingOptionEntity?.toDomainModel(channel: SalesChannel): Shipping {
    return if (this == null) {
        when (channel) {
            SalesChannel.ONLINE, SalesChannel.BOTH -> Shipping.Standard
            else -> Shipping.Unknown
        }
    } else {
        when (type) {
            // The stored cost is a double turned into Money, so External always carries a cost,
            // even when it is 0.0.
            ShippingOptionEntity.Type.EXTERNAL -> Shipping.External(
                cost = Money.fromDouble(cost)
            )
            else -> Shipping.Unknown
        }
    }
}

fun ProductLegalPropertyEntity.toDomainModel(): LegalProperty =
    LegalProperty(type, name, text, popupText)
