/*
 * Holds a receipt's header (date, optional seller, merchant receipt ID) as a Parcelable value
 * whose fields are marked for Gson, with seller's columns flattened by Room.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.head

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.models.receipt.seller.Seller
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Only date must be given; seller and externalReceiptId default to null when omitted.
 */
@Parcelize
data class ReceiptHead(
    /**
     * Receipt date.
     */
    @Expose val date: OffsetDateTime,
    /**
     * Merchant details.
     */
    @Expose
    @Embedded
    val seller: Seller? = null,
    /**
     * Receipt ID given by merchant.
     */
    @Expose val externalReceiptId: String? = null
) : Parcelable {

}
