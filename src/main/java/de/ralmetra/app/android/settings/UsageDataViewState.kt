/*
 * Lists every state the usage-data screen renders: loading and its failure, the loaded switch
 * states, and the outcomes of the privacy statement check. Only Loaded and ShowPrivacyStatement
 * carry data.
 */
package de.ralmetra.app.android.settings

import de.ralmetra.app.android.model.Legals

sealed class UsageDataViewState {

    object Loading : UsageDataViewState()

    class Loaded(
        val userTrackingState: SwitchState,
        val performanceMarketingState: SwitchState,
        val isLimitAdTrackingEnabled: Boolean
    ) : UsageDataViewState() {

        /**
         * NOT_PRESENT hides a switch, while ON and OFF show it checked or unchecked.
         */
        enum class SwitchState {NOT_PRESENT, ON, OFF; companion object }

    }

    object LoadingFailed : UsageDataViewState()

    class ShowPrivacyStatement(
        val legals: Legals,
    ) : UsageDataViewState()

    object CheckForPrivacyStatementFailed : UsageDataViewState()

    object CheckForPrivacyStatementCompleted : UsageDataViewState()

}
