/*
 * Parcelable opening-day entry with a nullable days label, an extra flag and its time ranges.
 */
package de.ralmetra.app.android.ui.profile.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpeningDayDisplayModel(
    val days: String?,
    val extra: Boolean,
    val openingTimes: List<OpeningTimeDisplayModel>
) : Parcelable
