/*
 * Converts java.util.Date to and from JSON strings for Gson. One adapter instance keeps one
 * SimpleDateFormat in UTC as the fallback parser.
 */
package de.ralmetra.app.android.webservices.typeadapters;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A TypeAdapter that reads ISO 8601 dates, falling back to UTC "yyyy-MM-dd HH:mm:ss",
 * and writes dates as ISO 8601.
 */

public class RalmetraUTCDateAdapter extends TypeAdapter<Date> {

    /**
     * Shared UTC zone, also used to fix the fallback parser's zone.
     */
    public final static TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
    private final DateFormat dateFormat;

    public RalmetraUTCDateAdapter() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Without this the pattern would be read in the device's default zone, shifting every
        // fallback-parsed time by that zone's offset.
        dateFormat.setTimeZone(utcTimeZone);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            final String newDate = ISO8601Utils.format(value);
            out.value(newDate);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        Date date = null;
        // A JSON null is consumed and read as a null Date.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            final String s = in.nextString();

            // SimpleDateFormat is not thread-safe, so the lock keeps concurrent reads on one
            // adapter from sharing its parse state.
            synchronized (dateFormat) {
                try {
                    // The ISO parse starts at the first character. A value in "yyyy-MM-dd
                    // HH:mm:ss" form has a space where ISO expects 'T', so it throws here and
                    // moves on to the fallback.
                    date = ISO8601Utils.parse(s, new ParsePosition(0));
                } catch (ParseException e) {
                    try {
                        date = dateFormat.parse(s);
                    } catch (ParseException e2) {
                        // The raw string becomes the error message and the fallback's failure
                        // becomes the cause. The ISO parser's exception is dropped.
                        throw new JsonSyntaxException(s, e2);
                    }
                }
            }
        }
        return date;
    }

}
