/*
 * Request body for one item with its quantity, product, delivery option and optional scan and
 * add-to-cart details, written out under the annotated JSON keys.
 */
package com.lorrilix.core.networking.base.request

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so only reflection-based serialization reads them; scannedCode and
 * scannedCodeType go out as scanCode and scanCodeType.
 */
data class PositionRequest(
	@SerializedName("quantity") private val quantity: Int,
	@SerializedName("productId") private val productId: String,
	@SerializedName("selectedDeliveryOption") private val selectedDeliveryOption: String,
	@SerializedName("scanCode") private val scannedCode: String?,
	@SerializedName("scanCodeType") private val scannedCodeType: String?,
	@SerializedName("addToCartType") private val addToCartType: String?
)
