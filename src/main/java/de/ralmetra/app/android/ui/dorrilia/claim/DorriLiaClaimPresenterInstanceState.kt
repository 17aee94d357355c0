/*
 * A Parcelable snapshot of the claim presenter's state, saved under instance_state by the
 * fragment.
 */
package de.ralmetra.app.android.ui.dorrilia.claim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorriLiaClaimPresenterInstanceState(
    val lotteryId: String,
    val wasClaimPresent: Boolean,
    val points: Int,
    val wonCouponsIds: ArrayList<String>?
) : Parcelable
