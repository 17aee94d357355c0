/*
 * Turns an ImageResponse into ImageUris by running each URL string through Uri.parse, keeping the
 * icon, thumbnail and detail order.
 */
@file:JvmName("ImageResponseKt")

package com.lorrilix.core.networking.image

import android.net.Uri

fun ImageResponse.toImageUris(): ImageUris {
    val iconUri = Uri.parse(iconImageUrl)
    val thumbnailUri = Uri.parse(thumbnailImageUrl)
    val detailUri = Uri.parse(detailImageUrl)
    return ImageUris(iconUri, thumbnailUri, detailUri)
}
