/*
 * Parcelable pair of a filter label's string resource and a content type.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Parcelable
import de.ralmetra.app.android.models.content.Content
import kotlinx.parcelize.Parcelize

@Parcelize
data class BabyweltContentFilterItem(
    val titleResId: Int,
    val type: Content.Type
) : Parcelable
