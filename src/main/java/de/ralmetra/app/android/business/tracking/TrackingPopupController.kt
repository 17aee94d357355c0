package de.ralmetra.app.android.business.tracking

import javax.inject.Inject
import de.ralmetra.app.android.business.KeyValueRepository

class TrackingPopupController @Inject constructor(
    private val keyValueRepository: KeyValueRepository,
) {
    /**
     * The companion object declares no members.
     */
    companion object
}
