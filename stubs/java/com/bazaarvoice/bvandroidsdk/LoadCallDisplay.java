// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): one GET on the Conversations API,
// run on a worker thread; the callback runs on the main thread, as with the SDK.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadCallDisplay<RequestType extends ConversationsRequest, ResponseType extends ConversationsResponse> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final BVSDK sdk;
    private final RequestType request;

    LoadCallDisplay(BVSDK sdk, RequestType request) {
        this.sdk = sdk;
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public ResponseType loadSync() throws ConversationsException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url(sdk)).openConnection();
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                in.close();
            }
            String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            if (code >= 400 && body.isEmpty()) {
                throw new ConversationsException("HTTP " + code, null);
            }
            return (ResponseType) request.parse(new JSONObject(body));
        } catch (ConversationsException e) {
            throw e;
        } catch (Exception e) {
            throw new ConversationsException("Request failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    public void loadAsync(ConversationsDisplayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                ResponseType response = loadSync();
                main.post(() -> callback.onSuccess(response));
            } catch (ConversationsException e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }
}
