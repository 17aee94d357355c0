/*
 * Picks the variant image URL, falling back to the plain one.
 */
@file:JvmName("ShoppingListKt")

package de.ralmetra.app.android.models.shopping

fun ShoppingList.ProductPositionInfo.EegImageUrlProvider.selectImageUrl(): String? = variantImageUrl ?: imageUrl
