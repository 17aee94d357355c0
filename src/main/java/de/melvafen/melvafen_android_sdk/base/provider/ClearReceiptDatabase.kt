/*
 * Wipes locally stored receipt state: saved pagination data first, then the receipt repository's
 * database.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.repositories.ContinuationRepository

internal suspend fun clearReceiptDatabase() {
    ContinuationRepository.deletePaginationData(ReceiptProvider.context)
    ReceiptProvider.receiptRepository.clearDatabase()
}
