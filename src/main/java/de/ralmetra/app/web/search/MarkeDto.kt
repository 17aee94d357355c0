/*
 * Pairs a required name with a Uri for serialization, and AndroidUriSerializer handles encoding
 * and decoding the Uri.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarkeDto(
	@SerialName("name") val name: String,
	@SerialName("url") @Serializable(with = AndroidUriSerializer::class) val url: Uri,
)
