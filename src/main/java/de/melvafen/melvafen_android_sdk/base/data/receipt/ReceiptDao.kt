/*
 * Room access interface for the cached_receipts table. It bulk-inserts rows, reads one row by id,
 * streams all rows as a Flow, and deletes by a set of ids or clears the whole table.
 */
package de.melvafen.melvafen_android_sdk.base.data.receipt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.CachedReceipt

import kotlinx.coroutines.flow.Flow

@Dao
interface ReceiptDao {

    /**
     * This uses the default conflict strategy, so a receipt whose id already exists makes the
     * insert throw.
     */
    @Insert
    suspend fun insertReceipts(receipts: List<CachedReceipt>)

    /**
     * Clear and insert run in one transaction, so a failing insert rolls back the delete and the
     * old rows stay.
     */
    @Transaction
    suspend fun clearAndInsertReceipts(receipts: List<CachedReceipt>) {
        clearReceipts()
        insertReceipts(receipts)
    }

    @Query(value = "DELETE FROM cached_receipts")
    suspend fun clearReceipts()

    @Query(value = "SELECT * FROM cached_receipts")
    fun getAllReceiptsFlow(): Flow<List<CachedReceipt>>

    @Query(value = "SELECT * FROM cached_receipts WHERE id = :receiptId")
    suspend fun getReceipt(receiptId: String): CachedReceipt?

    @Query(value = "DELETE FROM cached_receipts WHERE id IN (:receiptIds)")
    suspend fun deleteReceipts(receiptIds: Set<String>)
}
