/*
 * Parcelable JSON model of an opening-day entry with its time ranges.
 */
package de.ralmetra.app.web.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OpeningDayDto(
    val days: String,
    val extra: Boolean,
    @SerialName("openingTime")
    val openingTimes: List<OpeningTimeDto>? = null
) : Parcelable
