/*
 * Persists one optional installation ID as a serialized DataStore record. The store class reads
 * the current value and writes it back by copying the whole record.
 */
package de.ralmetra.tracking.bloomreach

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import de.ralmetra.toolbox.storage.datastore.serializationDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class AndroidBloomreachStore(
    private val context: Context,
) : BloomreachImpl.Store {

    /**
     * Takes only the first emitted record, which is the currently persisted value, so it returns
     * null when nothing has been stored yet.
     */
    suspend fun getInstallationId(): String? = context.bloomreachStore.data.first().installationId

    suspend fun setInstallationId(installationId: String) {
        // updateData rewrites the record as one step, and copy changes only the ID.
        context.bloomreachStore.updateData { it.copy(installationId = installationId) }
    }
}

/**
 * The SupervisorJob keeps one failed child job from cancelling the scope, and unreadable file
 * content is passed to the corruption handler.
 */
private val Context.bloomreachStore by serializationDataStore<BloomreachData>(
    fileName = "br.json",
    corruptionHandler = ReplaceFileCorruptionHandler(BloomreachDataCorruptionHandler()),
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

@Serializable
internal data class BloomreachData(
    @SerialName("br_installation_id")
    val installationId: String?
)
