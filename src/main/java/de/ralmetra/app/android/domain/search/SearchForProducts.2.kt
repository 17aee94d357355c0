package de.ralmetra.app.android.domain.search

import android.net.Uri
import de.ralmetra.tracking.bloomreach.Bloomreach
import de.ralmetra.tracking.retailmedia.RetailMedia

/**
 * Rebuilds the query with the tracking and retail-media values merged in. Any other existing
 * parameters are kept.
 */
suspend fun setLocalParams(
    originalUri: Uri,
    bloomreach: Bloomreach,
    showRetailMedia: Boolean,
    retailMedia: RetailMedia
): Uri {
    val localParams = mapOf(
        "url" to listOf(bloomreach.path),
        "refUrl" to listOf(bloomreach.previousPath),
        "trackingUid" to listOf(bloomreach.getCookie()),
        "showRetailMedia" to listOf(showRetailMedia.toString()),
        "sessionId" to listOf(retailMedia.getSessionId()),
        "shopperId" to listOf(retailMedia.getShopperId()),
    )
    // Local params replace query parameters of the same name
    val params = originalUri.queryParameterNames.associateWith {
        originalUri.getQueryParameters(it)
    } + localParams
    // The query is cleared first so that the merged map is the only source of parameters. Without
    // this, every overridden key would appear twice.
    return originalUri.buildUpon().clearQuery().apply {
        // Each value of a repeated key is appended on its own, so "?a=1&a=2" keeps both values.
        params.forEach { (key, values) ->
            values.forEach { value ->
                appendQueryParameter(key, value)
            }
        }
    }.build()
}
