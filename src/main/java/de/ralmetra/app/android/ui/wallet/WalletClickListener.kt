package de.ralmetra.app.android.ui.wallet

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentWalletBinding
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.android.ui.view.finishActivity

/**
 * Click listener of the wallet screen: [kind] 0 handles the toolbar navigation click, any other
 * value navigates to the wallet.
 */
class WalletClickListener(
    val binding: FragmentWalletBinding,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 finishes the activity (finishActivity). Kind 1, the activate-coupon button, leaves
     * the coupon modal for the wallet through navigateSafely.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> binding.finishActivity(view)
            else -> binding.navController
                .navigateSafely(ActionOnlyNavDirections(R.id.action_couponModal_to_wallet))
        }
    }
}
