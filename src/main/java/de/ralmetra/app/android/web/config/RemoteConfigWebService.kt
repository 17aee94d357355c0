/*
 * Retrofit interface that fetches one remote configuration by name.
 */
package de.ralmetra.app.android.web.config

import de.ralmetra.app.android.web.config.models.RemoteConfigWeb
import retrofit2.http.GET
import retrofit2.http.Path

interface RemoteConfigWebService {
    /**
     * The name forms the relative path under the base URL.
     */
    @GET("{configName}")
    suspend fun load(
        @Path("configName") configName: String,
    ): RemoteConfigWeb
}
