/*
 * Parcelable value pair of an image URL and a variant image URL, both optional.
 */
package de.ralmetra.app.android.shopping

import org.parceler.Parcel

@Parcel
data class EegImageUrlProvider(
    val imageUrl: String? = null,
    val variantImageUrl: String? = null
)
