/*
 * Carries four optional URL strings, each null unless given, as a data object that Android can
 * parcel.
 */
package de.ralmetra.app.android.business.dao.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class EEGDetails(
        val imageLeftUrl: String? = null,
        val imageRightUrl: String? = null,
        val imageDetailsUrl: String? = null,
        val dataSheetUrl: String? = null
) : Parcelable
