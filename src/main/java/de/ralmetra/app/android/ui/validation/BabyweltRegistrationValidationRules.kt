package de.ralmetra.app.android.ui.validation

import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Calendar
import java.util.Date
import kotlin.time.ExperimentalTime

/**
 * The rules the baby club registration and the profile forms check their input with.
 */
object BabyweltRegistrationValidationRules {

    /**
     * Length limits of a text field; a text shorter than [requiredThreshold] (spaces not counted)
     * counts as not entered.
     */
    enum class TextLengthRuleParams(
        val minLength: Int,
        val maxLength: Int,
        val requiredThreshold: Int,
    ) : TextLengthRule.Params {
        BABY_NAME(2, 30, 1),
        NAME(2, 30, 1),
        STREET(2, 50, 1),
        HOUSE_NUMBER(1, 10, 1),
        ADDRESS_ADDITION(0, 50, 1),
        ZIP_CODE(5, 5, 1),
        CITY(2, 50, 1),
    }

    /** Days from conception to the expected date of birth. */
    private const val PREGNANCY_DAYS = 280

    /** Children are registered up to this age. */
    private const val MAX_CHILD_AGE_YEARS = 6

    /**
     * The date range a birth date must lie in: an expected child (or a pregnancy) is born between
     * today and the end of a pregnancy, a born child within the last [MAX_CHILD_AGE_YEARS] years.
     * A missing date is an error only when [required].
     */
    @OptIn(ExperimentalTime::class)
    @JvmStatic
    fun birthDateRules(
        timeProvider: TimeProvider,
        expected: Boolean,
        required: Boolean,
        isPregnancy: Boolean,
    ): DateRangeRule {
        val today = Calendar.getInstance().apply {
            timeInMillis = timeProvider.now().toEpochMilliseconds()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val bounds = if (expected || isPregnancy) {
            today.clone() as Calendar to (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, PREGNANCY_DAYS + 1) }
        } else {
            (today.clone() as Calendar).apply { add(Calendar.YEAR, -MAX_CHILD_AGE_YEARS) } to
                (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        }
        return DateRangeRule().apply {
            this.required = required
            // The range is exclusive on both ends (Date.after/before), so the lower bound is widened by a
            // millisecond and the upper bound lies a day after the last valid day.
            minDate = Date(bounds.first.timeInMillis - 1)
            maxDate = Date(bounds.second.timeInMillis)
        }
    }
}
