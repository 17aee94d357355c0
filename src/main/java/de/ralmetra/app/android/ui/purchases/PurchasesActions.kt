package de.ralmetra.app.android.ui.purchases

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.more.PurchasesFeatureState
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.navigateSafely

/**
 * Dispatches on actionId: 0 opens the shopping tab, 1 opens the shopping list, and any other id goes
 * back to More; resolve gives the purchases feature state.
 */
internal class PurchasesActions(private val fragment: PurchasesFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() { when(actionId) {
            0 -> NavHostFragment.findNavController(fragment).navigateSafely(MainNavigationController.Tab.SHOPPING.id)
            1 -> NavHostFragment.findNavController(fragment).navigate(MainNavDirections.toShoppingList())
            else -> fragment.navigateToMore()
        } }

    companion object {
        /** Feature state from the remote config's order-history and melvafen flags. */
        fun resolve(repository: RemoteConfigRepository): PurchasesFeatureState {
                val remoteConfig = with(repository.getRemoteConfig()) {
                    features.isOrderHistoryEnabled to features.isMelvafenEnabled
                }
                // The pair is (order history enabled, receipts enabled); both off maps to
                // DISABLED.
                val state = when (remoteConfig) {
                    true to true -> PurchasesFeatureState.BOTH
                    true to false -> PurchasesFeatureState.ONLY_ONLINE
                    false to true -> PurchasesFeatureState.ONLY_RECEIPTS
                    else -> PurchasesFeatureState.DISABLED
                }
                return state
        }
    }
}
