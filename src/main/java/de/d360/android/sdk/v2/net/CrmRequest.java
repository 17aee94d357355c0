/*
 * Performs one blocking HTTP request with HttpURLConnection and packs the outcome into a
 * CrmResponse. execute runs a fixed order of steps: open the connection with timeouts, set the
 * method and headers, upload the optional JSON body, read the body, status, content type and
 * headers, disconnect, then check a notifications header. Each step logs and swallows its own I/O
 * errors instead of throwing, so callers always get a response object whose fields stay at their
 * defaults for whatever step failed. The connection and the response are held in fields that the
 * private steps share.
 */
package de.d360.android.sdk.v2.net;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.parsers.AnnouncerNotificationsParser;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class CrmRequest {

    private HttpURLConnection connection = null;

    private String uri = null;

    private String method = null;

    private String authUser = null;

    private String authPass = null;

    private String payload = null;

    private CrmResponse response = null;

    /**
     * Used as both the connect and the read timeout; HttpURLConnection treats 0 as no timeout,
     * which is what EventsPackGateway.send passes.
     */
    private int timeoutMillis;

    /**
     * Constructor
     */
    public CrmRequest(String uri, String method, String payload, int timeoutMillis) {
        // Leaves both credentials null, so no Authorization header is ever added.
        this(uri, method, payload, timeoutMillis, null, null);
    }

    /**
     * Constructor
     */
    public CrmRequest(String uri, String method, String payload, int timeoutMillis, String authUser, String authPass) {
        this.uri = uri;
        this.method = method;
        this.payload = payload;
        this.timeoutMillis = timeoutMillis;
        this.authUser = authUser;
        this.authPass = authPass;
    }

    /**
     * @return byte[]
     */
    private static byte[] readStream(InputStream inputStream) {
        int readBytes;
        byte[] buffer = new byte[4096];
        byte[] contentBytes = null;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Stops on -1 at end of stream, and also on a zero-length read.
            while ((readBytes = inputStream.read(buffer)) > 0) {
                os.write(buffer, 0, readBytes);
            }
            contentBytes = os.toByteArray();
        } catch (IOException e) {
            D360Log.error("(CrmRequest#getContent()) caught IOException");
        }
        return contentBytes;
    }

    /**
     * The connect and read timeouts are both set to the configured timeout.
     */
    private void openConnection() {
        URL myurl = null;

        // A malformed URI is only logged; myurl stays null, so the connection field stays null and
        // execute returns early.
        try {
            myurl = new URL(this.uri);
        } catch (MalformedURLException e) {
            D360Log.error("(CrmRequest#obtainConnection()) construct uri: " + e.getMessage());
        }

        D360Log.debug("(CrmRequest#obtainConnection()) url: " + myurl);

        if (myurl != null) {

            try {
                this.connection = (HttpURLConnection) myurl.openConnection();
            } catch (IOException e) {
                D360Log.error("(CrmRequest#obtainConnection()) openConnection: " + e.getMessage());
            }

        }

        if (this.connection != null) {
            this.connection.setConnectTimeout(this.timeoutMillis);
            this.connection.setReadTimeout(this.timeoutMillis);
        }
    }

    private void prepareRequest2() {
        // _method is the verb put on the wire, while this.method keeps the requested verb for the
        // checks below.
        String _method = this.method;

        // PATCH is sent as POST with the requested verb in X-HTTP-METHOD-OVERRIDE, since
        // HttpURLConnection rejects PATCH in setRequestMethod.
        if ("PATCH".equals(this.method)) {
            _method = "POST";
            this.connection.setRequestProperty("X-HTTP-METHOD-OVERRIDE", this.method);
            D360Log.info("(CrmRequest#prepareRequest()) Add header: X-HTTP-METHOD-OVERRIDE = " + this.method);
        }

        // Basic credentials go only on GET requests and only when both user and password are set;
        // the header value is Base64 of user:password.
        if (this.authUser != null && this.authPass != null && "GET".equalsIgnoreCase(this.method)) {
            String auth = this.authUser + ":" + this.authPass;
            String basicHeader = D360String.base64Encode(auth);
            this.connection.setRequestProperty("Authorization", "Basic " + basicHeader);
            D360Log.info("(CrmRequest#prepareRequest()) Add header: Authorization");
        }

        // An unsupported verb is only logged, and the connection keeps its default method, GET.
        try {
            this.connection.setRequestMethod(_method);
        } catch (ProtocolException e) {
            D360Log.error("(CrmRequest#prepareRequest()) failed setRequestMethod : " + _method + ": " + e.getMessage());
        }

        // Both SDK identity headers are added on every request, whatever the method.
        this.connection.setRequestProperty("D360-API-KEY", D360SdkCore.getApiKey2());
        D360Log.info("(CrmRequest#prepareRequest()) Add header: D360-API-KEY");
        this.connection.setRequestProperty("D360-APP-INSTANCE-ID", D360SdkCore.getD360SharedPreferences2().getInstallId());
        D360Log.info("(CrmRequest#prepareRequest()) Add header: D360-APP-INSTANCE-ID = " + D360SdkCore.getD360SharedPreferences2().getInstallId());
    }

    private void uploadBody2() {
        // A null payload sends no body, so GET downloads carry none.
        if (this.payload != null) {
            ByteArrayInputStream payloadAsInputStream = null;
            BufferedOutputStream os = null;

            D360Log.debug("(CrmRequest#uploadBody()) attached payload length: " + payload.length());
            this.connection.setRequestProperty("Content-Type", "application/json");
            this.connection.setDoOutput(true);
            // Chunk length 0 lets HttpURLConnection choose its default chunk size, so the body
            // length need not be known up front.
            this.connection.setChunkedStreamingMode(0);

            try {
                os = new BufferedOutputStream(this.connection.getOutputStream());
            } catch (IOException e) {
                D360Log.error("(CrmRequest#uploadBody()) failed to open output stream : " + e.getMessage());
            }

            byte[] buffer = new byte[4096];
            int length;

            // getBytes encodes with the platform default charset.
            payloadAsInputStream = new ByteArrayInputStream(this.payload.getBytes());

            if (os != null) {
                try {
                    while ((length = payloadAsInputStream.read(buffer)) != -1) {
                        os.write(buffer, 0, length);
                    }
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    D360Log.error("(CrmRequest#uploadBody()) can't write to open output stream : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Fills the response created in execute, so it must run after execute has set this.response;
     * the body is read before the status.
     */
    private void readResponse2() {
        InputStream is = null;

        if (this.connection != null) {
            // getInputStream throws for error statuses such as 404 or 500, so for those the
            // content stays null while status, type and headers are still filled in below.
            try {
                is = new BufferedInputStream(this.connection.getInputStream());
            } catch (IOException e) {
                D360Log.error("(CrmRequest#readResponse()) failed to open input stream : " + e.getMessage());
            }
        }

        if (is != null) {
            try {
                this.response.setContent2(CrmRequest.readStream(is));
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // getResponseCode throws on a network failure, in which case the status stays -1 and type
        // and headers stay unset.
        try {
            if (this.connection != null) {
                this.response.setStatusCode2(this.connection.getResponseCode());
                this.response.setContentType2(this.connection.getContentType());
                this.response.setHeaders(this.connection.getHeaderFields());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void disconnect() {
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }

    // the server signals waiting notifications through a response header
    private void checkNotificationsHeader() {
        // The header value is compared ignoring case; a missing header or any other value does
        // nothing.
        if (this.connection != null &&
                connection.getHeaderField("D360-Notifications-Waiting") != null &&
                connection.getHeaderField("D360-Notifications-Waiting").equalsIgnoreCase("true")) {

            // The new parser instance is not stored or used further.
            new AnnouncerNotificationsParser();
        }
    }

    /**
     * @return CrmResponse
     */
    public CrmResponse execute() {
        // A fresh response on each call; without a connection it comes back with status -1 and
        // null content.
        this.response = new CrmResponse();

        this.openConnection();
        if (this.connection == null) {
            return this.response;
        }
        this.prepareRequest2();
        this.uploadBody2();
        this.readResponse2();
        this.disconnect();
        this.checkNotificationsHeader();

        return this.response;
    }
}
