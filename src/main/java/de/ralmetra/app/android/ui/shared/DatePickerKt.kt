/*
 * Shows the dialog through the fragment manager of the FragmentActivity reached from context,
 * tagged datePicker. If no such activity is found, a general error toast appears instead.
 */
@file:JvmName("DatePickerKt")

package de.ralmetra.app.android.ui.shared

import android.content.Context
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.ralmetra.toolbox.android.content.findFragmentActivity

fun DatePickerDialog.showDatePicker(context: Context) {
    val activity = context.findFragmentActivity()
    if (activity != null) {
        show(activity.supportFragmentManager, "datePicker")
    } else {
        ErrorHandler.showGeneralError(context)
    }
}
