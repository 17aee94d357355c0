/*
 * Optional postal address fields for a seller, each exposed to Gson and embedded into Seller's
 * stored columns by Room.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.seller

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerAddress (
    @Expose
    val street: String? = null,

    @Expose
    val postalCode: String? = null,

    @Expose
    val city: String? = null,

    @Expose
    val countryCode: String? = null
) : Parcelable
