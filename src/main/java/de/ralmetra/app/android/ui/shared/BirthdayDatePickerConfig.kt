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

    override fun getDate(): Calendar = currentDate

    override fun getMinDate(): Calendar = minDate

    override fun getMaxDate(): Calendar = maxDate

    private val currentDate = Calendar.getInstance()

    /**
     * The earliest selectable date is 120 units of DateTimeUnit.e before now, computed in the
     * provider's time zone.
     */
    private val minDate = Calendar.getInstance().apply {
        timeInMillis = timeProvider.now()
            .plus(-120L, DateTimeUnit.e, timeProvider.timeZone())
            .toEpochMilliseconds()
    }

    /**
     * Same Calendar instance as currentDate, so the picker opens at the latest allowed date: the
     * moment of creation.
     */
    private val maxDate = currentDate

    companion object
}
