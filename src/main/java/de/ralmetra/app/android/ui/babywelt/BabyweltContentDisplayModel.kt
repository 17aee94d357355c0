/*
 * Parcelable holder for one content item's text, image URLs, call-to-action link and podcast
 * entries, so it can be stored in a Bundle.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BabyweltContentDisplayModel(
    val image: String?,
    val imageDetails: String?,
    val title: String?,
    val subText: String?,
    val description: String?,
    val link: String?,
    val linkText: String?,
    val isDarkBackgroundColor: Boolean,
    val podcasts: ArrayList<PodcastDisplayModel>
) : Parcelable
