/*
 * Stores a Receipt as a Room entity row keyed by its id, with head, data and misc flattened into
 * the same row's columns through @Embedded.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.receipt

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.melvafen.melvafen_android_sdk.base.models.receipt.data.ReceiptData
import de.melvafen.melvafen_android_sdk.base.models.receipt.head.ReceiptHead
import de.melvafen.melvafen_android_sdk.base.models.receipt.misc.ReceiptMisc

@Entity
data class CachedReceipt constructor(
    @PrimaryKey
    val id: String,
    @Embedded
    val head: ReceiptHead,
    @Embedded
    val data: ReceiptData,
    @Embedded
    val misc: ReceiptMisc
) {
    /**
     * Copies all four parts of a Receipt, and toReceipt does the reverse, so a round trip keeps
     * every field.
     */
    constructor(receipt: Receipt) : this(
        receipt.id,
        receipt.head,
        receipt.data,
        receipt.misc
    )

    fun toReceipt(): Receipt {
        return Receipt(
            id = id,
            head = head,
            data = data,
            misc = misc
        )
    }
}
