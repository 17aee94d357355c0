/*
 * Maps a DataStore corruption error to a BloomreachData holding null, discarding the exception.
 */
package de.ralmetra.tracking.bloomreach

import androidx.datastore.core.CorruptionException

internal class BloomreachDataCorruptionHandler : (CorruptionException) -> BloomreachData {
    override fun invoke(throwable: CorruptionException): BloomreachData {
        return BloomreachData(null)
    }
}
