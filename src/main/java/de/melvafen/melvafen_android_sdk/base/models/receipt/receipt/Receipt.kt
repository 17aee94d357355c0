/*
 * Holds a receipt made of an id, head, data and misc, marked @Expose for Gson and parcelable;
 * CachedReceipt converts it to and from its Room form.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.receipt

import android.os.Parcelable
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.models.receipt.data.ReceiptData
import de.melvafen.melvafen_android_sdk.base.models.receipt.head.ReceiptHead
import de.melvafen.melvafen_android_sdk.base.models.receipt.misc.ReceiptMisc
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Receipt(
    @Expose
    val id: String,
    @Expose
    val head: ReceiptHead,
    @Expose
    val data: ReceiptData,
    @Expose
    val misc: ReceiptMisc
) : Parcelable {
    // Empty receipt dated now; all other values use the models' defaults
    constructor(id: String) : this(
        id = id,
        head = ReceiptHead(
            date = OffsetDateTime.now(),
            seller = null,
        ),
        data = ReceiptData(
            fullAmountInclVat = 0.0,
        ),
        misc = ReceiptMisc(
            isFavourite = false,
            isExample = false,
        )
    )

    /**
     * Uses the seller's name, or the id when seller or name is null, then the date's string form;
     * with no seller and id "r1", this gives "r1_<date>.pdf".
     */
    val PDFFileName
        get() = "${head.seller?.name ?: id}_${head.date}.pdf"
}
