/*
 * Retrofit GET that uses the config name as the whole relative path and returns the decoded body,
 * which may be null.
 */
package de.ralmetra.app.core.remoteconfig.impl.web

import retrofit2.http.GET
import retrofit2.http.Path

interface RemoteConfigApi {
    @GET("{configName}")
    suspend fun load(
        @Path("configName") configName: String,
    ): RemoteConfigDto?
}
