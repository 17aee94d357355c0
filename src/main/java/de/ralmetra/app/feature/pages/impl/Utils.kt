/*
 * Sets a width query parameter on http and https URIs and converts them to a Ktor Url, while other
 * schemes pass through unchanged.
 */
package de.ralmetra.app.feature.pages.impl

import android.net.Uri
import io.ktor.http.Url

internal fun Uri.toUrlWithWidth(width: Int): Url {
    val updatedUri = if (scheme == "https" || scheme == "http") {
        val queryParameters = queryParameterNames
        // Parameters are re-added in their original order and width is replaced in place, so for
        // width 300, ?width=100&q=a becomes ?width=300&q=a and ?q=a becomes ?q=a&width=300.
        buildUpon().apply {
            clearQuery()
            queryParameters.forEach { param ->
                if (param == "width") {
                    appendQueryParameter(param, width.toString())
                } else {
                    appendQueryParameter(param, getQueryParameter(param))
                }
            }
            if (!queryParameters.contains("width")) {
                appendQueryParameter("width", width.toString())
            }
        }.build()
    } else {
        this
    }

    return Url(updatedUri.toString())
}
