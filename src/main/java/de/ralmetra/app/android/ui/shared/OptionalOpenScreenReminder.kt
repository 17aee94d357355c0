/*
 * Wraps one OpenScreenReminder as a Parcelable so it can travel in bundles.
 */
package de.ralmetra.app.android.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionalOpenScreenReminder(
    val reminder: OpenScreenReminder
) : Parcelable
