/*
 * Closed set of outcomes: either a success that carries a transaction id and a download flag, or
 * one unknown result.
 */
package com.lorrilix.core.main

sealed class StandaloneScanAndGoActivityResult {
    data class SuccessResult(
        val transactionId: String,
        val orderDownloaded: Boolean
    ) : StandaloneScanAndGoActivityResult()

    object UnknownResult : StandaloneScanAndGoActivityResult()
}
