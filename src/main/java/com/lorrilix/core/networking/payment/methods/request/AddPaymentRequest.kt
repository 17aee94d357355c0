/*
 * Gson request body that carries a single payment method id under the key "id".
 */
package com.lorrilix.core.networking.payment.methods.request

import com.google.gson.annotations.SerializedName

data class AddPaymentRequest(@SerializedName("id") private val id: String)
