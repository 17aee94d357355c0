/*
 * Converts between Receipt models and the CachedReceipt rows stored through ReceiptDao. Writes
 * wrap each Receipt in CachedReceipt, and reads turn rows back with toReceipt. One instance per
 * process is handed out by getInstance, and callers watch for changes through allReceiptsFlow.
 */
package de.melvafen.melvafen_android_sdk.base.data.receipt

import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.CachedReceipt
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class ReceiptRepository private constructor(
    private val receiptDao: ReceiptDao
) {
    private val dbDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A new flow is built on each access. flowOn moves the DAO query and the duplicate filter to
     * the IO dispatcher, while the toReceipt mapping below it runs in the collector's context.
     */
    val allReceiptsFlow: Flow<List<Receipt>>
        get() = receiptDao.getAllReceiptsFlow()
            .distinctUntilChanged()
            .flowOn(dbDispatcher)
            .map { bills ->
                bills.map { it.toReceipt() }
            }

    suspend fun insertReceipts(receipts: List<Receipt>) {
        val cachedBills = receipts.map { CachedReceipt(it) }
        receiptDao.insertReceipts(cachedBills)
    }

    suspend fun clearAndInsertReceipts(receipts: List<Receipt>) {
        val cachedBills = receipts.map { CachedReceipt(it) }
        receiptDao.clearAndInsertReceipts(cachedBills)
    }

    suspend fun getReceipt(receiptId: String): Receipt? {
        val bill = receiptDao.getReceipt(receiptId)
        return bill?.toReceipt()
    }

    suspend fun deleteReceipts(billIds: List<String>) {
        // Duplicate ids collapse in the set.
        receiptDao.deleteReceipts(billIds.toSet())
    }

    suspend fun clearDatabase() {
        receiptDao.clearReceipts()
    }

    companion object {

        @Volatile
        private var instance: ReceiptRepository? = null

        fun getInstance(receiptDao: ReceiptDao): ReceiptRepository {
            // The first call's DAO is kept, and the argument to any later call is ignored.
            return instance ?: synchronized(this) {
                instance ?: ReceiptRepository(receiptDao).also { instance = it }
            }
        }
    }
}
