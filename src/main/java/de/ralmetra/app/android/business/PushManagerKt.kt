/*
 * Declares a Context-scoped DataStore that persists the Airship consent state as JSON; a corrupt
 * file is replaced with the default, which is also the initial value.
 */
package de.ralmetra.app.android.business

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import de.ralmetra.toolbox.storage.datastore.serializationDataStore

val Context.airshipConsentStateStore: DataStore<AirshipConsentState> by serializationDataStore<AirshipConsentState>(
    fileName = "airshipConsentState.json",
    corruptionHandler = ReplaceFileCorruptionHandler { AirshipConsentState.Default },
    defaultValue = { AirshipConsentState.Default }
)
