/*
 * Merges the user profile and the remote family-and-friends config into one ViewState for the More
 * screen. After both flows have emitted, every emission from either one makes combine map the
 * feature flags to a PurchasesFeatureState and the account type to isRegisteredAccount. The result
 * is shared as a StateFlow in the view model's scope.
 */
package de.ralmetra.app.android.ui.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.BOTH
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.DISABLED
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.ONLY_ONLINE
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.ONLY_RECEIPTS
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MoreViewModel @Inject constructor(
    userProfileRepository: UserProfileRepository,
    repository: RsmFamilyAndFriendsRepository
) : ViewModel() {

    val state: StateFlow<ViewState>

    init {
        val profile = userProfileRepository.userProfile
        val remoteConfig = repository.state
        // This local val shadows the state property, which is why the assignment below writes
        // this.state.
        val state = combine(profile, remoteConfig) { userProfile, config ->
            val features = config.features
            val ordersActivated = features.isOrderHistoryEnabled
            // The two flags give four states. For example, melvafen on with order history off
            // yields ONLY_RECEIPTS, and both off yields DISABLED.
            val purchasesState = when {
                // The four conditions do not overlap. For example, order history on with melvafen
                // off matches only ONLY_ONLINE.
                features.isMelvafenEnabled && ordersActivated -> BOTH
                !features.isMelvafenEnabled && ordersActivated -> ONLY_ONLINE
                features.isMelvafenEnabled && !ordersActivated -> ONLY_RECEIPTS
                else -> DISABLED
            }
            // This is false for a missing profile, otherwise true only for P-type or business (B)
            // accounts. It is exposed as isRegisteredAccount.
            val isUserProfileFeatureEnabled = userProfile != null
                    && (userProfile.isAccountTypeP() || userProfile.accountType == UserProfile.AccountType.B)
            ViewState(purchasesState, isUserProfileFeatureEnabled)
        }
        // Until both sources have emitted, collectors see DISABLED and an unregistered account.
        // WhileSubscribed(5000) keeps the upstream running for five seconds after the last
        // collector leaves, so a short gap does not restart collection.
        this.state = state.stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ViewState(
                DISABLED,
                isRegisteredAccount = false
            )
        )
    }

    /**
     * Both fields come from the same combined emission, so they always change together.
     */
    data class ViewState(
        val purchasesFeatureState: PurchasesFeatureState,
        val isRegisteredAccount: Boolean
    )
}
