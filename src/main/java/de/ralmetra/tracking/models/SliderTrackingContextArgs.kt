/*
 * Parcelable form of a slider Position, carrying the same two strings.
 */
package de.ralmetra.tracking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SliderTrackingContextArgs(
    val value: String,
    val maxPosition: String,
) : Parcelable
