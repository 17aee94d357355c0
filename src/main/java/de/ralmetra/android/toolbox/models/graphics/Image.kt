/*
 * Builds Image values that hold a URL, an optional title and an optional aspect ratio. create
 * cleans up the optional fields. parseFrom first parses the string strictly with Ktor's Url. If
 * that throws URLDecodeException, Android's Uri splits the string and a Ktor URL is rebuilt from
 * the pieces. The result goes to create.
 */
package de.ralmetra.android.toolbox.models.graphics

import android.net.Uri
import io.ktor.http.URLBuilder
import io.ktor.http.URLDecodeException
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.UrlSerializer
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    @Serializable(with = UrlSerializer::class)
    val url: Url,
    @SerialName("")
    val title: String?,
    val aspectRatio: Float?,
) {
    override fun toString(): String {
        return "Image(url=$url$title, aspectRatio=$aspectRatio)"
    }

    companion object {
        /**
         * Titles are trimmed and a blank title becomes null. Zero, negative or NaN aspect ratios
         * become null, since NaN > 0 is false.
         */
        fun create(url: Url, title: String? = null, aspectRatio: Float? = null) = Image(
            url = url,
            title = title?.trim()?.ifEmpty { null },
            aspectRatio = aspectRatio?.takeIf { it > 0 },
        )

        fun parseFrom(url: String, title: String? = null, aspectRatio: Float? = null) =
            create(
                url = try {
                    Url(url)
                } catch (e: URLDecodeException) {
                    // Fall back to Android's lenient parser and rebuild the URL from its parts
                    val uri = Uri.parse(url)
                    URLBuilder().apply {
                        uri.scheme?.let { protocol = URLProtocol.createOrDefault(it) }
                        uri.host?.let { host = it }
                        // Uri reports -1 when the string has no port, and clamping turns that into
                        // 0.
                        port = uri.port.coerceAtLeast(0)

                        if (!uri.path.isNullOrEmpty()) {
                            // The raw text between host and query or fragment is kept as one
                            // single encoded segment rather than being split at '/'.
                            encodedPathSegments = url
                                .substringAfter("://")
                                .substringAfter('/')
                                .substringBefore('?')
                                .substringBefore('#')
                                .let(::listOf)
                                .map(String::encodeURLParameter)
                        }

                        // Names come from Android's parser, but values are read from the raw
                        // string in their original form.
                        val queryParameterNames: Set<String> = uri.queryParameterNames ?: emptySet()
                        if (queryParameterNames.isNotEmpty()) {
                            // Key/value pairs as they appear in the raw query string
                            val rawParameters = url
                                .substringAfter('?')
                                .substringBefore('#')
                                .split('&')
                                .mapNotNull { part ->
                                    val parts = part.split('=', limit = 2)
                                    // With a limit of two, a part splits into at most two pieces.
                                    // A bare key such as "b" gets an empty value.
                                    when (parts.size) {
                                        0 -> null
                                        1 -> parts.first() to ""
                                        2 -> parts.first() to parts.last()
                                        else -> error("split returned more parts than specified: ${parts.size}")
                                    }
                                }
                            // Repeated keys keep all their values in order, so "?a=1&b&a=2" gives
                            // a = [1, 2] and b = [""].
                            queryParameterNames.forEach { key ->
                                val values = rawParameters
                                    .filter { it.first == key }
                                    .map { it.second }
                                if (values.isEmpty()) {
                                    // Throws IllegalStateException when a name Android reports has
                                    // no literal match among the raw keys.
                                    error("Failed to find query key '$key' in raw query, which was determined to exist by Android.")
                                }
                                parameters.appendAll(key, values)
                            }
                        }
                    }
                        .build()
                },
                title = title,
                aspectRatio = aspectRatio,
            )
    }
}
