/*
 * Parcelable time range with nullable from and to strings.
 */
package de.ralmetra.app.android.ui.profile.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpeningTimeDisplayModel(
    val from: String?,
    val to: String?
) : Parcelable
