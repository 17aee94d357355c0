/*
 * Builds a receipt repository on each call by getting the receipt DAO from
 * ReceiptDatabase.getInstance, using ReceiptProvider.context, and passing it to
 * ReceiptRepository.getInstance.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.data.receipt.ReceiptDatabase
import de.melvafen.melvafen_android_sdk.base.data.receipt.ReceiptRepository

internal object ReceiptProviderReceiptRepository : () -> ReceiptRepository {
    override fun invoke() =
        ReceiptRepository.getInstance(ReceiptDatabase.getInstance(ReceiptProvider.context).receiptDao())
}
