/*
 * Parcelable snapshot of a child form's values, without errors or flags, for saving and restoring
 * view instance state.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Parcelable
import de.ralmetra.app.android.models.account.Gender
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * View state related to a child view instance.
 */
@Parcelize
data class ChildInstanceState(
    val expectation: ChildDisplayModel.Expectation,
    val birthDate: Date?,
    val gender: Gender?,
    val name: String?,
    val isEditable: Boolean
) : Parcelable {

    companion object
}
