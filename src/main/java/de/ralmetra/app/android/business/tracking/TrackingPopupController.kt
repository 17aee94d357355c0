package de.ralmetra.app.android.business.tracking

import de.ralmetra.app.android.business.KeyValueRepository

class TrackingPopupController(
    private val keyValueRepository: KeyValueRepository,
) {
    /**
     * The companion object declares no members.
     */
    companion object
}
