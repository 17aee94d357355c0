package de.ralmetra.app.android.ui.purchases

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.more.PurchasesFeatureState
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.navigateSafely

/**
 * Dispatches on actionId: 0 opens the shopping tab, 1 opens the shopping list, 2 returns the
 * purchases feature state, and any other id goes back to More.
 */
internal class PurchasesActions(private val fragment: PurchasesFragment, private val actionId: Int) : () -> Any {
    override fun invoke(): Any = when(actionId) {
            0 -> navigateSafely(NavHostFragment.findNavController(fragment), MainNavigationController.Tab.SHOPPING.route)
            1 -> navigate(NavHostFragment.findNavController(fragment), MainNavDirections.toShoppingList())
            2 -> {
                val remoteConfig = with(fragment.remoteConfigRepository.getRemoteConfig()) {
                    features.isOrderHistoryEnabled to features.isMelvafenEnabled
                }
                // The pair is (order history enabled, receipts enabled); both off maps to
                // DISABLED.
                when (remoteConfig) {
                    true to true -> PurchasesFeatureState.BOTH
                    true to false -> PurchasesFeatureState.ONLY_ONLINE
                    false to true -> PurchasesFeatureState.ONLY_RECEIPTS
                    else -> PurchasesFeatureState.DISABLED
                }
            }
            else -> fragment.navigateToMore()
        }
}
