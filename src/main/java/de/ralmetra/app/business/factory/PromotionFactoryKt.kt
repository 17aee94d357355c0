/*
 * Converts promotions between PromotionV2 and the stored PromotionEntity, and turns a stored
 * promotion period into PromotionPeriodV2. Going toward storage, missing strings become empty and
 * missing booleans become false. Coming back, fields are copied as they are, except origin, which
 * is carried as its value.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.models.promotion.Origin
import de.ralmetra.app.persistence.model.PromotionEntity
import de.ralmetra.app.persistence.model.PromotionPeriodEntity

/**
 * Here origin is resolved with Origin.fromValue, and toPromotionV2 restores it from origin.value.
 */
internal fun PromotionV2.toPromotionEntity() = PromotionEntity(
    ean = ean,
    basicPrice = basicPrice.orEmpty(),
    brand = brand.orEmpty(),
    brandImageUrl = brandImageUrl.orEmpty(),
    brandUrl = brandUrl.orEmpty(),
    description = description.orEmpty(),
    eegDataSheetUrl = eegDataSheetUrl.orEmpty(),
    eegImageDetailsUrl = eegImageDetailsUrl.orEmpty(),
    eegImageLeftUrl = eegImageLeftUrl.orEmpty(),
    eegImageRightUrl = eegImageRightUrl.orEmpty(),
    flags = flags,
    isIdeenwelt = ideenwelt ?: false,
    imageUrl = imageUrl.orEmpty(),
    name = name.orEmpty(),
    onlineShopUrl = onlineShopUrl.orEmpty(),
    origin = Origin.fromValue(origin),
    originalPrice = originalPrice.orEmpty(),
    price = price.orEmpty(),
    promotionType = promotionType,
    size = size.orEmpty(),
    isSuperSparTipp = superSparTipp ?: false
)

/**
 * Throws IllegalArgumentException when the stored name is null; every other field is passed
 * through unchanged.
 */
internal fun PromotionEntity.toPromotionV2() = PromotionV2(
    basicPrice = basicPrice,
    brand = brand,
    brandImageUrl = brandImageUrl,
    brandUrl = brandUrl,
    description = description,
    eegDataSheetUrl = eegDataSheetUrl,
    eegImageDetailsUrl = eegImageDetailsUrl,
    eegImageLeftUrl = eegImageLeftUrl,
    eegImageRightUrl = eegImageRightUrl,
    flags = flags,
    ideenwelt = isIdeenwelt,
    imageUrl = imageUrl,
    ean = ean,
    name = name ?: throw IllegalArgumentException("Name of promotion must be present."),
    onlineShopUrl = onlineShopUrl,
    origin = origin.value,
    originalPrice = originalPrice,
    price = price,
    promotionType = promotionType,
    size = size,
    superSparTipp = isSuperSparTipp
)

/**
 * The period's promotionEan becomes ean and isPromotionWeek becomes promotionWeek, while the other
 * fields keep their names.
 */
internal fun PromotionPeriodEntity.toPromotionPeriodV2() = PromotionPeriodV2(
    ean = promotionEan,
    id = id,
    inStoresFrom = inStoresFrom,
    inStoresUntil = inStoresUntil,
    promotionWeek = isPromotionWeek,
    visibleFrom = visibleFrom,
    visibleUntil = visibleUntil
)
