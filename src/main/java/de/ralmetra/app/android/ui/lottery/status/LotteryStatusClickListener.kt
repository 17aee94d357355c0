/*
 * Routes clicks on the lottery status screen by the integer event code given at construction.
 * Codes 0 and 3 navigate up, 1 opens a quit confirmation, 2 reloads the status through the
 * presenter, and every other code quits the lottery. The confirmation's positive button builds a
 * new listener with code 4, so a confirmed quit reaches the else branch.
 */
package de.ralmetra.app.android.ui.lottery.status

import android.content.DialogInterface
import android.view.View
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.DialogBuilder

class LotteryStatusClickListener(private val fragment: LotteryStatusFragment, private val event: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(this.event) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                // The dialog text depends on the fragment's loading flag: while loading, the save
                // variant of the quit description is shown.
                val descriptionRes = when (fragment.loading) {
                    true -> R.string.lottery_quit_save_dialog_description
                    false -> R.string.lottery_quit_dialog_description
                }
                val context = fragment.requireContext()
                val confirm = DialogBuilder.createConfirm(descriptionRes, context)
                confirm.setTitleRes(R.string.title_quit_lottery)
                // Confirming the dialog quits the lottery.
                confirm.positiveListener =
                    DialogInterface.OnClickListener { _, _ -> LotteryStatusClickListener(fragment, 4).onClick(null) }
                confirm.create()
            }
            2 -> {
                // The presenter is cast as nullable, so when it is null the safe call makes the
                // reload do nothing.
                val lotteryStatusPresenter: LotteryStatusPresenter? = fragment.presenter as LotteryStatusPresenter?
                lotteryStatusPresenter?.loadStatusFromCoupons()
            }
            3 -> fragment.findNavController().navigateUp()
            else -> {
                val lotteryStatusPresenter: LotteryStatusPresenter? = fragment.presenter as LotteryStatusPresenter?
                lotteryStatusPresenter?.quitLottery()
            }
        }
    }

}
