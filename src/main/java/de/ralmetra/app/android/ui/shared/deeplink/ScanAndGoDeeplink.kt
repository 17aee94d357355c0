package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.android.business.account.ProfileManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The scan & go deeplink of the Dagger 2 graph (DIComponent.injectScanAndGoDeeplink); the graph
 * hands it the profile manager.
 */
@Singleton
class ScanAndGoDeeplink @Inject constructor() {

    lateinit var profileManager: ProfileManager
}
