/*
 * Outcomes of the embedded scan-and-go activity, which the contract builds from the result code
 * and extras.
 */
package com.lorrilix.core.main

sealed class EmbeddedScanAndGoActivityResult {
    data class SuccessResult(val transactionId: String, val orderDownloaded: Boolean) :
        EmbeddedScanAndGoActivityResult()

    object UnknownResult : EmbeddedScanAndGoActivityResult()
    object ExitedDetectedStoreInCartActivity : EmbeddedScanAndGoActivityResult()
}
