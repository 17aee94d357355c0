/*
 * Holds one payment of a receipt: an optional name, the amount and its type, marked @Expose for
 * Gson and parcelable.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.payment

import android.os.Parcelable
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.PaymentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    @Expose
    val name: String? = null,
    @Expose
    val amount: Double,
    @Expose
    val type: PaymentType,
) : Parcelable
