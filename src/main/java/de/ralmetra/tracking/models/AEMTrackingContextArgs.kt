/*
 * Parcelable copy of the four AEMTrackingContext.ComponentInfo fields, so they can be passed
 * through a Bundle.
 */
package de.ralmetra.tracking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AEMTrackingContextArgs(
    val componentId: String,
    val componentName: String,
    val componentType: String,
    val componentQualifiedClassName: String?,
) : Parcelable
