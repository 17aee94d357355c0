/*
 * Exposes all stored receipts as LiveData by converting the repository's allReceiptsFlow, so each
 * call returns a new LiveData instance.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt

internal object ReceiptProviderReceipts : () -> LiveData<List<Receipt>> {
    override fun invoke() = ReceiptProvider.receiptRepository.allReceiptsFlow.asLiveData()
}
