/*
 * Turns a Ktor Url into its string form for Coil to load.
 */
package de.ralmetra.app.android.provider

import coil3.map.Mapper
import coil3.request.Options
import io.ktor.http.Url

class UrlMapper : Mapper<Url, String> {
    override fun map(data: Url, options: Options): String = data.toString()
}
