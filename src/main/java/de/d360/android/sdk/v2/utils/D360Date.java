package de.d360.android.sdk.v2.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class D360Date {

    /**
     * Get UNIX seconds from the Date
     * @param date the Date
     * @return UNIX seconds
     */
    public static long toUnixSeconds(Date date) {
        long millis = date.getTime();
        // Integer division truncates toward zero. For example, 1500 ms gives 1 and -1500 ms gives
        // -1.
        long time = new Timestamp(millis).getTime()/1000;
        return time;
    }

    /**
     * Short date and time format of the default locale
     * @return DateFormat for date and time
     */
    public static DateFormat getDateTimeFormat() {
        // 3 is DateFormat.SHORT, used for both the date style and the time style, in the default
        // locale.
        return SimpleDateFormat.getDateTimeInstance(3, 3);
    }

    /**
     * Current date for simple date format
     * @return current date
     */
    public static String getCurrentDateString() {
        DateFormat dateFormat = getDateTimeFormat();
        Date date = Calendar.getInstance().getTime();

        return dateFormat.format(date);
    }

    /**
     * Get the current date, limited to the precision of the short date and time format
     * @return current date, or null if it could not be parsed
     */
    public static Date getCurrentDate() {
        // The format-then-parse round trip keeps only the fields the short format prints. Seconds
        // and milliseconds are lost wherever the locale's short time omits them.
        DateFormat formatter = getDateTimeFormat();

        String currentDateString = getCurrentDateString();

        Date currentDate = null;

        try {
            currentDate = formatter.parse(currentDateString);
        } catch (ParseException e) {
            D360Log.warning("(D360Date#getCurrentDate()) " + "Invalid date parsed");
        }

        return currentDate;
    }
}
