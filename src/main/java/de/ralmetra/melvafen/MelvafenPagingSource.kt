/*
 * Loads receipts page by page from the SDK's ReceiptProvider and turns its shared receipt list
 * into a flow of domain receipts. refresh starts a new date-descending query and append continues
 * it; both run under one mutex, only after authentication with tokens from getTokens. The query
 * results are used only for their continuation token, while receipt data is read from
 * ReceiptProvider.receipts through receiptFlow.
 */
package de.ralmetra.melvafen

import android.content.Context

import androidx.lifecycle.asFlow

import de.melvafen.melvafen_android_sdk.base.models.continuation.ContinuationReceiptList
import de.melvafen.melvafen_android_sdk.base.models.query.order.OrderDirection
import de.melvafen.melvafen_android_sdk.base.models.query.order.ReceiptOrderField
import de.melvafen.melvafen_android_sdk.base.provider.ReceiptProvider

import de.ralmetra.logging.Monitor

import java.util.concurrent.CancellationException

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MelvafenPagingSource(
    private val context: Context,
    private val getTokens: suspend () -> TokenUserAdapter
) : Melvafen.PagingSource {
    // Serializes the receipt queries of refresh and append.
    private val mutex = Mutex()

    val receiptFlow =
        ReceiptProvider.receipts.asFlow().map { list ->
            list.mapNotNull { sdkReceipt ->
                try {
                    sdkReceipt.toReceipt(context)
                } catch (e: Exception) {
                    // Cancellation is rethrown so that stopping the collecting coroutine is not
                    // logged as a conversion failure.
                    if (e is CancellationException) throw e
                    val receiptId = sdkReceipt.id
                    Monitor.log(
                        Monitor.Scope.Undefined,
                        Monitor.Level.ERROR,
                        "Failed to create domain receipt from SDK model.",
                        e
                    ) { "receiptId" to receiptId }
                    // Returning null makes mapNotNull drop only this receipt, so one bad receipt
                    // does not empty the whole list.
                    null
                }
            }.toImmutableList()
        }

    /**
     * Append to this paging source.
     */
    override suspend fun append(): Boolean = with(mutex) {
        withLock {
            try {
                SdkAuthUtils.ensureAuthenticated(getTokens)
            } catch (e: NoMelvafenAccountException) {
                // A missing account means there is nothing to page, so this returns false instead
                // of failing; other auth errors propagate.
                return false
            }

            // requireContent throws MelvafenApiException on empty, generic or network results
            // before the cast.
            val result = ReceiptProvider.continueReceiptQuery(LIMIT).requireContent() as ContinuationReceiptList
            // A non-null continuation token means another page can be appended.
            return result.continuationToken != null
        }
    }

    /**
     * Refresh this paging source.
     */
    override suspend fun refresh(): Boolean = with(mutex) {
        withLock {
            try {
                SdkAuthUtils.ensureAuthenticated(getTokens)
            } catch (e: NoMelvafenAccountException) {
                return false
            }

            val result = ReceiptProvider.initiateReceiptQuery(
                take = LIMIT,
                orderBy = ReceiptOrderField.Date,
                orderDirection = OrderDirection.Descending
            ).requireContent() as ContinuationReceiptList

            return result.continuationToken != null
        }
    }

    private companion object {
        /**
         * Receipts requested per query, for both refresh and append.
         */
        private const val LIMIT = 100
    }
}
