package animation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A point in time in the device's time zone (the engine's Date): now(), or parsed from
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "HH:mm:ss".
 */
public final class AppState {
    public final Calendar calendar;

    private AppState(Calendar calendar) {
        this.calendar = calendar;
    }

    /** The current time. */
    public static AppState now() {
        return new AppState(Calendar.getInstance());
    }

    /** The current time. */
    public static AppState getInstance() {
        return now();
    }

    /** Parses a date and time; throws IllegalArgumentException for any other text. */
    public static AppState parse(String text) {
        String pattern;
        switch (text.length()) {
            case 19:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case 10:
                pattern = "yyyy-MM-dd";
                break;
            case 8:
                pattern = "HH:mm:ss";
                break;
            default:
                throw new IllegalArgumentException("Invalid date format : " + text);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(text));
            return new AppState(calendar);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format : " + text, e);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(calendar.getTime());
    }
}
