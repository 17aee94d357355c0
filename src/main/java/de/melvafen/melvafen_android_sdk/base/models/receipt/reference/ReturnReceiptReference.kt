/*
 * Points to a return receipt by ID; the type defaults to Return, and as a data class it compares
 * by value.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.reference

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnReceiptReference(
    @Expose
    override val type: ReceiptReferenceType = ReceiptReferenceType.Return,
    @Expose
    override val receiptId: String
) : ReceiptReference(type, receiptId)
