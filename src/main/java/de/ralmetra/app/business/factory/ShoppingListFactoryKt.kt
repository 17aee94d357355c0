/*
 * Converts shopping-list data between app models and stored entities, and builds
 * ProductPositionInfo from either a promotion or a search result. History items are copied field
 * for field in both directions. Positions store legalProperties as combined flags and decode them
 * on reading, so both directions depend on ProductFlagsMapper. The @file:JvmName line gives the
 * JVM class holding these functions the name ShoppingListFactoryKt.
 */
@file:JvmName("ShoppingListFactoryKt")

package de.ralmetra.app.business.factory

import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.business.product.ProductFlagsMapper
import de.ralmetra.app.android.models.account.AccountId
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.persistence.model.ShoppingListEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity

/**
 * Copies each field unchanged, and toHistoryItem is its exact inverse.
 */
internal fun ShoppingList.HistoryItem.toHistoryItemEntity() = ShoppingListHistoryItemEntity(
    id = id,
    title = title,
    brand = brand,
    ean = ean,
    eegImageUrl = eegImageUrl,
    flags = flags,
    imageUrl = imageUrl,
    lastUpdated = lastUpdated,
    listId = listId
)

/**
 * legalProperties are stored as flags through ProductFlagsMapper. toPosition turns them back with
 * fromBinaryFlags.
 */
internal fun ShoppingList.Position.toPositionEntity() = ShoppingListPositionEntity(
    id = id,
    brand = brand,
    ean = ean,
    eegImageUrl = eegImageUrl,
    flags = ProductFlagsMapper.combineLegalFlags(legalProperties),
    imageUrl = imageUrl,
    listId = listId,
    origin = origin,
    quantity = quantity,
    sortDate = sortDate,
    title = title
)

internal fun ShoppingListHistoryItemEntity.toHistoryItem() = ShoppingList.HistoryItem(
    id = id,
    title = title,
    brand = brand,
    ean = ean,
    eegImageUrl = eegImageUrl,
    flags = flags,
    imageUrl = imageUrl,
    lastUpdated = lastUpdated,
    listId = listId
)

/**
 * The only derived field is legalProperties, which is decoded from the stored flags.
 */
internal fun ShoppingListPositionEntity.toPosition() = ShoppingList.Position(
    id = id,
    brand = brand,
    ean = ean,
    eegImageUrl = eegImageUrl,
    imageUrl = imageUrl,
    listId = listId,
    origin = origin,
    quantity = quantity,
    sortDate = sortDate,
    title = title,
    legalProperties = ProductFlagsMapper.fromBinaryFlags(flags)
)

/**
 * require throws IllegalArgumentException when accountId is empty, so no ShoppingList is built
 * with an empty AccountId.
 */
internal fun ShoppingListEntity.toShoppingList() = ShoppingList(
    id = id,
    accountId = AccountId(accountId.also { require(it.isNotEmpty()) { "An AccountId must not be empty." } }),
    title = title
)

/**
 * eegImageLeftUrl feeds the provider's imageUrl and eegImageRightUrl its variantImageUrl, and the
 * promotion's name becomes title.
 */
internal fun Promotion.toProductPositionInfo() = ShoppingList.ProductPositionInfo(
    ean = ean,
    title = name,
    brand = brand,
    imageUrl = imageUrl,
    eegImageUrlProvider = ShoppingList.ProductPositionInfo.EegImageUrlProvider(
        imageUrl = eegImageLeftUrl,
        variantImageUrl = eegImageRightUrl
    ),
    legalProperties = legalProperties
)

/**
 * Search data has no EEG image URLs, so the provider uses its defaults.
 */
internal fun SearchData.toProductPositionInfo() = ShoppingList.ProductPositionInfo(
    ean = ean,
    brand = brand,
    imageUrl = imageUrl,
    eegImageUrlProvider = ShoppingList.ProductPositionInfo.EegImageUrlProvider(),
    legalProperties = ProductFlagsMapper.fromBinaryFlags(flags),
    title = name
)
