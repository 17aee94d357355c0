/*
 * Holds the parcelable edit-screen state: the child's id plus an optional nested child state. The
 * companion builds a new state from a display model, and this is the only way shown here to
 * refresh the nested part.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.os.Parcelable
import de.ralmetra.app.android.ui.babywelt.ChildDisplayModel
import de.ralmetra.app.android.ui.babywelt.ChildInstanceState
import de.ralmetra.app.android.ui.babywelt.ContainsChildInstanceState
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditChildInstanceState(
    val childId: Int,
    override val childInstanceState: ChildInstanceState?
) : Parcelable, ContainsChildInstanceState
{
    companion object {
        @JvmStatic
        fun updateFromModel(
            instanceState: EditChildInstanceState,
            model: ChildDisplayModel
        ): EditChildInstanceState {
            // The childId is kept from the old state. Every nested field is taken from the model,
            // so the previous childInstanceState, even when it is null, is never read.
            return EditChildInstanceState(
                childId = instanceState.childId,
                childInstanceState = ChildInstanceState(
                    expectation = model.expectation,
                    birthDate = model.birthDate,
                    gender = model.gender,
                    name = model.name,
                    isEditable = model.isEditable,
                )
            )
        }
    }
}
