/*
 * Seller details for a receipt, with Gson-exposed fields; Room stores its address as columns
 * wherever a Seller is embedded.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.seller

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class Seller(
    @Expose
    val name: String? = null,

    @Expose
    val vatId: String? = null,

    @Expose @Embedded
    val address: SellerAddress? = null
) : Parcelable
