/*
 * Results LorrilixMainActivity can hand back to its launcher, as built by
 * LorrilixMainActivityResultContract.
 */
package com.lorrilix.core.main

sealed class LorrilixMainActivityResult {
    object UnknownResult: LorrilixMainActivityResult()

    data class SuccessResult(
        val transactionId: String,
        val orderDownloaded: Boolean,
    ): LorrilixMainActivityResult()
}
