package de.ralmetra.app.android.ui.shared

import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Calendar
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

/**
 * A general [DatePicker.Config] for birthday date pickers.
 */
class BirthdayDatePickerConfig(
    private val timeProvider: TimeProvider
) : DatePicker.Config {

    private val currentDate = Calendar.getInstance()

    override val date: Calendar get() = currentDate

    /**
     * The earliest selectable date is 120 years before now, computed in the provider's time zone.
     */
    override val minDate: Calendar = Calendar.getInstance().apply {
        timeInMillis = timeProvider.now()
            .plus(-120L, DateTimeUnit.YEAR, timeProvider.timeZone)
            .toEpochMilliseconds()
    }

    /**
     * Same Calendar instance as currentDate, so the picker opens at the latest allowed date: the
     * moment of creation.
     */
    override val maxDate: Calendar = currentDate

    companion object
}
