/*
 * Parcelable snapshot of a TrackingContext; a null field stands for an empty context.
 */
package de.ralmetra.tracking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingContextArgs(
    val sliderContext: SliderTrackingContextArgs?,
    val aemContext: AEMTrackingContextArgs?,
) : Parcelable
