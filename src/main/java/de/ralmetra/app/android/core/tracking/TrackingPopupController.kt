/*
 * Writes false under the tracking popup key so the popup is recorded as handled. The repository is
 * injected in init, so it is ready once the object is constructed, and TrackingViewModel also
 * reads it directly.
 */
package de.ralmetra.app.android.core.tracking

import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.KeyValueRepository
import javax.inject.Inject

class TrackingPopupController {

    @Inject
    lateinit var keyValueRepository: KeyValueRepository

    init {
        Injector.getAppComponent().injectTrackingPopupController(this)
    }

    fun disablePopup() {
        val editor = keyValueRepository.edit(true)
        editor.putBoolean(TRACKING_POPUP_SHOULD_BE_SHOWN, false)
        editor.apply()
    }

    companion object {

        private const val TRACKING_POPUP_SHOULD_BE_SHOWN = "_tracking_popup_should_be_shown"

    }

}
