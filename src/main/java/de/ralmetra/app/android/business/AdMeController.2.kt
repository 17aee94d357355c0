package de.ralmetra.app.android.business

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import de.ralmetra.toolbox.storage.datastore.serializationDataStore

/**
 * A corrupt file is replaced by an empty LastAdMeRequest instead of failing reads, which also
 * start from that default.
 */
internal val Context.lastAdMeRequestStore: DataStore<LastAdMeRequest> by serializationDataStore(
    "adMeRequest.json",
    ReplaceFileCorruptionHandler { LastAdMeRequest() }
) { LastAdMeRequest() }
