/*
 * Base for receipt references, pairing a reference type with a receipt ID.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.reference

import android.os.Parcelable

abstract class ReceiptReference(
    open val type: ReceiptReferenceType,
    open val receiptId: String
) : Parcelable
