/*
 * Serializable image link whose Uri needs a contextual serializer registered at runtime.
 */
package de.ralmetra.app.android.models.orderhistory

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: @Contextual Uri,
    val altText: String?
)
