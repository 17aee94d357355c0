/*
 * Builds a material date picker dialog from a Config. The start date, optional bounds, theme
 * accent, version and listeners are all set before the dialog is returned, and showing it is left
 * to the caller. Without a config, the time provider's current date is preselected.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.content.DialogInterface
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.ralmetra.app.android.R
import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Calendar
import kotlin.time.Instant

object DatePicker {

    fun createDialog(
        context: Context, onDatePicked: (Instant) -> Unit,
        timeProvider: TimeProvider,
        config: Config = DatePickerConfigImpl(date = timeProvider.now()),
        onCancel: (() -> Unit)? = null
    ): DatePickerDialog {
        // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
        val year = config.date.get(Calendar.YEAR)
        val month = config.date.get(Calendar.MONTH)
        val day = config.date.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog()
        // No callback is given here; the date-set listener is attached further down.
        dialog.initialize(
            null,
            year, month, day
        )

        val themeColor = Colors.resolveThemeColor(R.attr.colorPrimary, context)

        dialog.setAccentColor(themeColor)

        // Bounds are applied only when present, so a null leaves that side open.
        config.minDate?.let {
            dialog.setMinDate(it)
        }
        config.maxDate?.let {
            dialog.setMaxDate(it)
        }

        dialog.version = DatePickerDialog.Version.VERSION_2
        dialog.setOnDateSetListener(DateSetListener(dialog, timeProvider, onDatePicked, context))
        // Without onCancel, no cancel listener is set at all.
        if (onCancel != null) {
            dialog.setOnCancelListener(DialogInterface.OnCancelListener {
                onCancel()
            })
        }
        return dialog
    }

    interface Config {
        val date: Calendar
        val minDate: Calendar?
        val maxDate: Calendar?
    }
}
