/*
 * Points to an original receipt by ID; the type defaults to Original, and both fields carry Gson's
 * Expose marker.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.reference

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
class OriginalReceiptReference(
    @Expose
    override val type: ReceiptReferenceType = ReceiptReferenceType.Original,
    @Expose
    override val receiptId: String
) : ReceiptReference(type, receiptId)
