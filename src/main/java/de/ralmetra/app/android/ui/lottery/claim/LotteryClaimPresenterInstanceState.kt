/*
 * Parcelable snapshot of the claim state that the fragment writes into its saved bundle under
 * "instance_state".
 */
package de.ralmetra.app.android.ui.lottery.claim

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryClaimPresenterInstanceState(
    val lotteryId: String,
    val wasClaimPresent: Boolean,
    val points: Int,
    val wonCouponsIds: List<String>?
) : Parcelable {
    companion object
}
