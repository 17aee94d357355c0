package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity

/**
 * Id 0 opens Babywelt registration, 1 opens the receipts tab with store receipts preselected, and
 * any other id runs the adapter's action.
 */
class WalletNavigationAction(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> (target as WalletFragment).run { mainNavigationController.navigateFromIntent(MainActivity.createBabyweltRegistrationIntent(requireContext(), false)) }
            1 -> (target as WalletFragment).run {
                mainNavigationController.navigateFromIntent(
                    MainActivity.createIntentForTab(
                        requireContext(),
                        null,
                        R.id.bottom_navigation_receipts,
                        false
                    ).putExtra("isStoreReceiptsSelected", true)
                )
            }
            else -> (target as ActivationsAdapter).action()
        }
    }
}
