/*
 * Routes three click types on the child screen by id. Id 0 opens a date picker: the selected
 * instant goes to ChildCallback id 2, and its final callback re-validates the stored birth date
 * through BabyweltSwitchLambda. Id 1 starts the delete-child flow, and any other id navigates
 * back.
 */
package de.ralmetra.app.android.ui.babywelt

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.showDatePicker
import kotlinx.datetime.toLocalDateTime

class ChildClickListener(
    val fragment: ChildFragmentBase<*>,
    val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val context: Context = fragment.requireContext()
                DatePicker.createDialog(
                    context,
                    { instant -> ChildCallback(fragment, 2).invoke(instant.toLocalDateTime(fragment.timeProvider.timeZone).date) },
                    fragment.timeProvider,
                    fragment.dateRangeConfig!!,
                    { BabyweltSwitchLambda(fragment, 4).invoke() }
                ).also { it.vibrate(true) }.run {
                    val context1: Context = fragment.requireContext()
                    showDatePicker(context1)
                }
            }
            1 -> {
                ChildCallback(fragment, 1).invoke(null)
            }
            else -> {
                // popBackStack returns false when there is nothing to pop, and that result is
                // ignored here.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
