package de.ralmetra.app.android.account;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.util.DateTimeUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Helpers for picking, checking and displaying birthdays.
 */
public class BirthdayHelper {

    /**
     * The allowed range depends on today, not on the given date. With the current year Y, it runs
     * from Y-120 to Y-18, or to Y-13 when onlyAdultBirthday is false, each keeping today's month
     * and day. A null date uses now.
     */
    public static DatePickerDialog createBirthdayDatePickerDialog(Context context,
                                                                  Date date,
                                                                  Consumer<Date> dateConsumer,
                                                                  DialogInterface.OnDismissListener onDismissListener,
                                                                  boolean onlyAdultBirthday) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, currentYear - 120);
        minDate = DateTimeUtils.truncateToDate(minDate);

        // major for 18+ and teenager for 13+

        int offsetYears = 18;
        if (!onlyAdultBirthday) {
            offsetYears = 13;
        }
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, currentYear - offsetYears);
        maxDate = DateTimeUtils.truncateToDate(maxDate);

        return BirthdayHelper.createDatePickerDialog(context,
                new DatePickerConfig(date, minDate, maxDate),
                dateConsumer,
                onDismissListener);
    }

    public static DatePickerDialog createDatePickerDialog(Context context,
                                                          @NonNull DatePickerConfig datePickerConfig,
                                                          Consumer<Date> dateConsumer,
                                                          DialogInterface.OnDismissListener onDismissListener) {
        final Calendar birthday = Calendar.getInstance();

        // The date is used unchecked because DatePickerConfig replaces null with now.
        // Calendar.MONTH is zero-based, so January reaches the dialog as 0.
        birthday.setTime(datePickerConfig.getDate());
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                null,
                birthday.get(Calendar.YEAR),
                birthday.get(Calendar.MONTH),
                birthday.get(Calendar.DAY_OF_MONTH)
        );

        // The picked day goes to dateConsumer as a date at the start of that day.
        datePickerDialog.setOnDateSetListener((view, year, monthOfYear, dayOfMonth) -> {
            final Calendar picked = Calendar.getInstance();
            picked.set(year, monthOfYear, dayOfMonth);
            try {
                dateConsumer.accept(DateTimeUtils.truncateToDate(picked).getTime());
            } catch (Exception e) {
                Timber.e(e, "Handling the picked date failed");
            }
        });

        datePickerDialog.setOnDismissListener(onDismissListener);
        datePickerDialog.setMinDate(datePickerConfig.getMinDate());
        datePickerDialog.setMaxDate(datePickerConfig.getMaxDate());
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.showYearPickerFirst(true);

        return datePickerDialog;
    }

    /**
     * Adds years, then months, then days to the date, or to now when it is null. Calendar is
     * lenient by default, so overflow rolls over: Jan 31 plus one month becomes Feb 31 and lands
     * in early March. Each get() normalizes before the next field is set, so the order changes
     * results.
     */
    public static Calendar shiftDate(Date original, int days, int months, int years) {
        Calendar fitness = Calendar.getInstance();

        if (original != null) {
            fitness.setTime(original);
        }

        fitness.set(Calendar.YEAR, (fitness.get(Calendar.YEAR) + years));
        fitness.set(Calendar.MONTH, (fitness.get(Calendar.MONTH) + months));
        fitness.set(Calendar.DAY_OF_MONTH, (fitness.get(Calendar.DAY_OF_MONTH) + days));
        fitness = DateTimeUtils.truncateToDate(fitness);
        return fitness;
    }

    /**
     * Shifts a date by given days, months and years and returns it's unix timestamp in
     * milliseconds.
     *
     * @param original Base date, shift reference
     * @param days     Days to add
     * @param months   Months to add
     * @param years    Years to add
     * @return The shifted date as unix timestamp in milliseconds
     */
    public static long shiftDateMillis(Date original, int days, int months, int years) {
        return shiftDate(original, days, months, years).getTimeInMillis();
    }

    /**
     * Checks whether the given birthday lies at least 18 years before the base date.
     *
     * @param original Base date, shift reference
     * @param birthday Date that is compared with the base date shifted back by 18 years
     * @return true, if birthday is before or on the same day as the shifted date
     */
    public static boolean isAdult(Date original, Date birthday) {
        // Turning 18 today counts, since a birthday equal to the shifted day passes. Through
        // shiftDate, a Feb 29 base date moves to Mar 1 when the target year is not a leap year.
        final Date date = new Date(shiftDateMillis(original, 0, 0, -18));

        return DateTimeUtils.startOfDay(birthday).before(DateTimeUtils.startOfDay(date))
                || DateTimeUtils.startOfDay(birthday).equals(DateTimeUtils.startOfDay(date));
    }

    /**
     * Style and sets the birthday info text.
     *
     * @param birthday TextView that displays birthday
     */
    public static void displayBirthday(Date date,
                                       TextView birthday,
                                       @StringRes int hintRes) {
        // An EditText is left untouched when the date is null, keeping its own hint and text. Only
        // plain TextViews get the hint and the style swap.
        if (date == null) {
            // display hint
            if (!(birthday instanceof EditText)) {
                birthday.setTextAppearance(R.style.ProfileItemStyle_Empty);
                birthday.setText(hintRes);
            }
        } else {
            // display date
            if (!(birthday instanceof EditText)) {
                birthday.setTextAppearance(R.style.ProfileItemStyle_Filled);
            }
            // The tag keeps the date as passed in, while the text shows the time-zone-adjusted
            // copy, so read the tag rather than the text to get the value back. Locale.GERMAN
            // fixes month names regardless of device language.
            Context context = birthday.getContext();
            Date localeDate = DateTimeUtils.subtractTimeZoneOffset(date, Calendar.getInstance().getTimeZone());
            String birthdayFormatPattern = context.getString(R.string.profile_birthday_format);
            SimpleDateFormat dateFormat = new SimpleDateFormat(birthdayFormatPattern, Locale.GERMAN);
            String dateText = dateFormat.format(localeDate);
            birthday.setText(dateText);
            birthday.setTag(date);
        }
    }

    public static class DatePickerConfig {

        private final Date date;
        private final Calendar minDate;
        private final Calendar maxDate;

        /**
         * A null date becomes the current time at construction. minDate and maxDate are stored as
         * given and may be null.
         */
        public DatePickerConfig(Date date, Calendar minDate, Calendar maxDate) {
            this.date = date == null ? new Date() : date;
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        public Date getDate() {
            return date;
        }

        public Calendar getMaxDate() {
            return maxDate;
        }

        public Calendar getMinDate() {
            return minDate;
        }
    }
}
