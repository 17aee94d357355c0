/*
 * Wraps a list of receipts under the single property bills.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.receipt

data class SafeParsableReceiptList(val bills: List<Receipt>)
