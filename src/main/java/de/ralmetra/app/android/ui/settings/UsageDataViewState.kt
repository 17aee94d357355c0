/*
 * States the usage-data screen moves through via the view model's LiveData: Loading, then Loaded
 * or LoadingFailed, while privacy-statement clicks and checks post the remaining states.
 */
package de.ralmetra.app.android.ui.settings

import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.legals.Legals

sealed class UsageDataViewState {

    object Loading : UsageDataViewState()

    object LoadingFailed : UsageDataViewState()

    /**
     * For guests the performance switch is NOT_PRESENT, and with limit ad tracking on it is OFF
     * whatever the stored consent.
     */
    class Loaded(
        val userTrackingState: SwitchState,
        val performanceMarketingState: SwitchState,
        val limitAdTrackingEnabled: Boolean,
    ) : UsageDataViewState() {
        enum class SwitchState {

            /**
             * Switch not present because performance marketing should be disabled, e.g. if guest
             * user.
             */
            NOT_PRESENT,
            ON,
            OFF,
        }
    }

    class ShowPrivacyStatement(val policy: Policy) : UsageDataViewState()

    class ShowAndAcceptPrivacyStatement(val legals: Legals) : UsageDataViewState()

    object CheckForPrivacyStatementCompleted : UsageDataViewState()

    object CheckForPrivacyStatementFailed : UsageDataViewState()
}
