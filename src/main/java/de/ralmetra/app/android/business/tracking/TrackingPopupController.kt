package de.ralmetra.app.android.business.tracking

import javax.inject.Inject
import de.ralmetra.app.android.business.KeyValueRepository

class TrackingPopupController @Inject constructor(
    private val keyValueRepository: KeyValueRepository,
) {
    /**
     * Whether the account was created during this install (the login stores the flag; account
     * scoped, default false), so the popup shows the new-user text. (The
     * older core/tracking version's TrackingViewModel read this key.)
     */
    fun isNewUser(): Boolean =
        keyValueRepository.getBoolean("_tracking_popup_new_user", false, true)

    /**
     * Records that the popup should no longer be shown (the older version's disablePopup).
     */
    fun onTrackingConsentGiven() {
        keyValueRepository.putBoolean("_tracking_popup_should_be_shown", false, true)
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
