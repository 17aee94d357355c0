/*
 * Holds the result of one CrmRequest: raw body bytes, content type, status code and header map,
 * filled in by the request through its setters. getRetryDelay turns the Retry-After header of a
 * 503 reply into a delay in seconds for the retry logic in EventsPackGateway.
 */
package de.d360.android.sdk.v2.net;

import de.d360.android.sdk.v2.utils.D360Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CrmResponse {

    /**
     * @var byte[]
     */
    private byte[] content = null;

    /**
     * @var String
     */
    private String contentType = null;

    /**
     * @var int
     */
    private int statusCode = -1;

    /**
     * Set from HttpURLConnection.getHeaderFields; stays null if no connection was made.
     */
    private Map<String, List<String>> headers;

    /**
     * Returns seconds to wait: 0 unless the status is 503 with a Retry-After header, and then
     * clamped to 30..86400. Example: "Retry-After: 120" gives 120, "5" gives 30, "100000" gives
     * 86400.
     */
    public int getRetryDelay() {
        long retryDelay = 0L;

        // Is the error code Retry-Later (503)?
        if (503 == this.getStatusCode()) {
            // Retry after header?
            if (headers.containsKey("Retry-After")) {
                // Only the first Retry-After value is used.
                String retryAfter = headers.get("Retry-After").get(0);

                if (retryAfter.matches("[0-9]+")) {
                    // Integer, expect relative increment
                    try {
                        // Digit strings too large for an int throw here, leaving 0, which the
                        // clamp raises to 30.
                        retryDelay = Integer.parseInt(retryAfter);
                    } catch (NumberFormatException e) {
                        D360Log.error("(QueuedHttpRequestGateway#getDelayFromHeaders()) cant parse Date from headers");
                    }
                } else {
                    // Try to get a date
                    if (headers.containsKey("Date")) {

                        try {
                            DateFormat httpDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                            Date dateHeader = httpDate.parse(headers.get("Date").get(0));
                            Date retryDate = httpDate.parse(headers.get("Retry-After").get(0));

                            // HTTP-date form: the difference between the Retry-After and Date
                            // headers in seconds, e.g. 10 minutes apart gives 600; a negative
                            // difference, a parse error or a missing Date header ends up as 30.
                            retryDelay = (retryDate.getTime() - dateHeader.getTime()) / 1000L;
                        } catch (ParseException e) {
                            D360Log.error("(QueuedHttpRequestGateway#getDelayFromHeaders()) cant parse Date from headers");
                        }
                    }
                }

                // clamp the delay between 30 and 86400
                retryDelay = Math.max(Math.min(retryDelay, 86400L), 30L);
            }
        }

        return (int) retryDelay;
    }

    public void setStatusCode2(int statusCode) {
        D360Log.debug("(CrmResponse#setStatusCode()) new status code: " + statusCode);
        this.statusCode = statusCode;
    }

    public void setContentType2(String contentType) {
        D360Log.debug("(CrmResponse#setContentType()) content type: " + contentType);
        this.contentType = contentType;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public void setContent2(byte[] content) {
        D360Log.debug("(CrmResponse#setContent()) content length: " + (content != null ? content.length : 0));
        this.content = content;
    }

    /**
     * @return String
     */
    public String getContentString() {
        // Decodes with the platform default charset; null when no body was read.
        return (this.content != null) ? new String(this.content) : null;
    }

    /**
     * @return byte[]
     */
    public byte[] getContent() {
        return this.content;
    }

    /**
     * @return String
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * @return int
     */
    public int getStatusCode() {
        return this.statusCode;
    }
}
