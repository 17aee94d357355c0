/*
 * Closed set of cart outcomes: a success with transaction id and download flag, or three marker
 * cases.
 */
package com.lorrilix.core.cart

sealed class CartResult {
    data class SuccessResult(val transactionId: String, val orderDownloaded: Boolean) : CartResult()
    object ScanOpenResult : CartResult()
    object CartActivityCannotHandleExitDetectedSiteEvent : CartResult()
    object UnknownResult : CartResult()
}
