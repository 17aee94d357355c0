/*
 * Image element: aspectRatio and src are required, with src decoded into an Android Uri by
 * AndroidUriSerializer, and other fields optional.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import android.net.Uri
import de.ralmetra.oak.serializers.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImageDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val aspectRatio: Double,
    @Serializable(with = AndroidUriSerializer::class)
    val src: Uri,
    val altText: String? = null,
)
