/*
 * Gson type adapter that converts between JSON strings and java.util.Date. Reading tries ISO 8601
 * first and uses the "yyyy-MM-dd HH:mm:ss" pattern, interpreted in UTC, only when that parse
 * fails. Non-null dates are written as ISO 8601 in UTC through Gson's ISO8601Utils.
 */
package de.ralmetra.app.android.business.web.typeadapters;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads dates in ISO 8601, falling back to the "yyyy-MM-dd HH:mm:ss" format in UTC, and writes them in ISO 8601 (UTC).
 */
public class RalmetraUTCDateAdapter extends TypeAdapter<Date> {

    public static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
    /**
     * Fallback parser for timestamps that carry no zone. SimpleDateFormat keeps mutable state, so
     * read holds this object's monitor for the whole parse.
     */
    public final SimpleDateFormat dateFormat;

    public RalmetraUTCDateAdapter() {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        this.dateFormat.setTimeZone(utcTimeZone);
    }

    @Override
    public final Date read(JsonReader in) throws IOException {
        Date date = null;

        // A JSON null is consumed and yields null rather than being read as a string.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String dateString = in.nextString();

            // An empty string also yields null, and neither parse is attempted.
            if (!TextUtils.isEmpty(dateString)) {
                synchronized (dateFormat) {

                    try {
                        date = ISO8601Utils.parse(dateString, new ParsePosition(0));
                    } catch (ParseException e) {
                        // fall back to the plain UTC format
                        try {
                            date = dateFormat.parse(dateString);
                        } catch (ParseException ee) {
                            // Uses the raw input as the message, so Gson reports the value that
                            // matched neither format.
                            throw new JsonSyntaxException(dateString, ee);
                        }
                    }

                }
            }

        }

        return date;
    }

    @Override
    public final void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // format(Date) writes no milliseconds, so a value written and read back loses its
            // sub-second part.
            String serializedValue = ISO8601Utils.format(value);
            out.value(serializedValue);
        }
    }
}
