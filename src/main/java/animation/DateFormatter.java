/*
 * Builds the result by copying pattern characters through and replacing each %-code with a
 * zero-padded field of the date's Calendar. An unsupported code throws IllegalArgumentException.
 */
package animation;

import java.util.Calendar;

/**
 * Formats an AppState with strftime-style codes (the engine's DateTools.format): %d day, %m month,
 * %Y year, %H hour, %M minute, %S second (two digits each, the year four), %% a percent sign.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(AppState date, String pattern) {
        Calendar calendar = date.calendar;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // A % at the very end of pattern is copied as is instead of being read as a code, so
            // "50%" stays "50%".
            if (c != '%' || i + 1 >= pattern.length()) {
                result.append(c);
                continue;
            }
            // The pre-increment consumes the code character, and the loop's own increment then
            // moves past it.
            char code = pattern.charAt(++i);
            switch (code) {
                case 'd':
                    result.append(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
                    break;
                case 'm':
                    // Calendar months count from 0, so January (0) prints as "01".
                    result.append(String.format("%02d", calendar.get(Calendar.MONTH) + 1));
                    break;
                case 'Y':
                    // %04d only pads: the year 12345 prints all five digits.
                    result.append(String.format("%04d", calendar.get(Calendar.YEAR)));
                    break;
                case 'H':
                    result.append(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)));
                    break;
                case 'M':
                    result.append(String.format("%02d", calendar.get(Calendar.MINUTE)));
                    break;
                case 'S':
                    result.append(String.format("%02d", calendar.get(Calendar.SECOND)));
                    break;
                case '%':
                    result.append('%');
                    break;
                default:
                    throw new IllegalArgumentException("DateFormatter.format: unsupported code %" + code);
            }
        }
        return result.toString();
    }
}
