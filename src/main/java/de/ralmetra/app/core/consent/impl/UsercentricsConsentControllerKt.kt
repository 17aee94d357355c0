/*
 * Declares a JSON DataStore of Consent, reached as a Context extension. A missing file and a
 * corrupt file both yield an empty Consent, in which every service reads as PENDING. Its work runs
 * on an IO scope whose SupervisorJob keeps running when a child job fails.
 */
@file:JvmName("UsercentricsConsentControllerKt")

package de.ralmetra.app.core.consent.impl

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import de.ralmetra.toolbox.storage.datastore.serializationDataStore
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal val Context.dataStore by serializationDataStore<Consent>(
    fileName = "consent.json",
    corruptionHandler = ReplaceFileCorruptionHandler { Consent(persistentMapOf()) },
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    json = json,
    defaultValue = { Consent(persistentMapOf()) }
)
