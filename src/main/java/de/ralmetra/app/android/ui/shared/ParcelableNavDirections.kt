/*
 * Copies any NavDirections' action id and argument Bundle into a Parcelable data class, so a
 * navigation target can be stored in a Bundle or Intent.
 */
package de.ralmetra.app.android.ui.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelableNavDirections(
    override val actionId: Int,
    override val arguments: Bundle
) : Parcelable, NavDirections {

    companion object {
        fun from(navDirections: NavDirections) =
            ParcelableNavDirections(navDirections.actionId, navDirections.arguments)
    }
}
