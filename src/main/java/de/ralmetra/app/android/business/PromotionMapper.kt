/*
 * Converts a stored PromotionV2 record and its nested period, content, image and EEG rows into the
 * Promotion model. The public toModel fills Promotion by position, mapping each nested element
 * through the private toModel overloads below, decoding origin with Promotion.Origin.byValue and
 * flags with ProductFlagsMapper.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.business.dao.model.EEGDetails
import de.ralmetra.app.android.business.dao.model.PromotionContent
import de.ralmetra.app.android.business.dao.model.PromotionImage
import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.business.product.ProductFlagsMapper

/**
 * A null nested list becomes an empty list, so the model's lists are never null; eegDetails is
 * mapped even when absent.
 */
fun PromotionV2.toModel(): Promotion = Promotion(
    basicPrice,
    brand,
    brandImageUrl,
    brandUrl,
    contents?.map { it.toModel() } ?: emptyList(),
    contentsFromWeb?.map { it.toModel() } ?: emptyList(),
    description,
    ean,
    eegDataSheetUrl,
    eegDetails.toModel(),
    eegImageDetailsUrl,
    eegImageLeftUrl,
    eegImageRightUrl,
    ideenwelt,
    imageUrl,
    images?.map { it.toModel() } ?: emptyList(),
    imagesFromWeb?.map { it.toModel() } ?: emptyList(),
    name,
    onlineShopUrl,
    Promotion.Origin.byValue(origin),
    originalPrice,
    price,
    promotionPeriods?.map { it.toModel() } ?: emptyList(),
    promotionType,
    size,
    superSparTipp,
    ProductFlagsMapper.fromBinaryFlags(flags)
)

/**
 * The from/until pairs are positional, so swapping them would still compile but invert the period.
 */
private fun PromotionPeriodV2.toModel() = Promotion.Period(
    ean,
    id,
    inStoresFrom,
    inStoresUntil,
    promotionWeek,
    visibleFrom,
    visibleUntil
)

/**
 * Arguments are positional, so swapping two of these URL strings would still compile but attach
 * the wrong image or data sheet.
 */
// Without stored details every URL is null.
private fun EEGDetails?.toModel() = Promotion.EegDetails(
    this?.imageLeftUrl,
    this?.imageRightUrl,
    this?.imageDetailsUrl,
    this?.dataSheetUrl
)

/**
 * Each content keeps its promotionId link.
 */
private fun PromotionContent.toModel() = Promotion.Content(
    headline,
    id,
    promotionId,
    text
)

/**
 * Each image keeps its promotionId link.
 */
private fun PromotionImage.toModel() = Promotion.Image(
    id,
    imageUrl,
    promotionId
)
