/*
 * Handles a click by opening the lottery status screen for the lotteryId of the held display
 * model. It navigates through the NavController of the given fragment, using navigateSafely.
 */
package de.ralmetra.app.android.ui.lottery.result

import android.view.View
import androidx.navigation.fragment.NavHostFragment

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.shared.navigateSafely

class LotteryClaimClickListener(
        val fragment: LotteryClaimResultFragment,
        val displayModel: LotteryClaimResultDisplayModel) : View.OnClickListener {

    override fun onClick(view: View?) {

        val lotteryId = displayModel.lotteryId
        NavHostFragment.findNavController(fragment).navigateSafely(
                MainNavDirections.toLotteryStatus().apply {
                    setLotteryId(lotteryId)
                }
        )
    }
}
