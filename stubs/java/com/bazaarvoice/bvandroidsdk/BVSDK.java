// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served by the
// registry): the SDK singleton. Like the SDK it reads the client id and Conversations API key from
// the asset bvsdk_config_<prod|staging>.json; the API host comes from the BazaarEnvironment the app
// passes. The system property bazaarvoice.baseUrl is the stand-in's own setting (not the SDK's): when
// set, it replaces that host, so runs can point the stand-in at a server on this machine.
// Only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import android.app.Application;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BVSDK {
    private static volatile BVSDK instance;

    final Application application;
    final BazaarEnvironment environment;
    final String clientId;
    final String apiKeyConversations;
    final String baseUrl;

    private BVSDK(Application application, BazaarEnvironment environment, String clientId, String apiKeyConversations) {
        this.application = application;
        this.environment = environment;
        this.clientId = clientId;
        this.apiKeyConversations = apiKeyConversations;
        String override = System.getProperty("bazaarvoice.baseUrl");
        this.baseUrl = override != null && !override.isEmpty() ? override : environment.conversationsBaseUrl;
    }

    public static BVSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BVSDK has not been initialized, call BVSDK.builder(...).build() first");
        }
        return instance;
    }

    public static Builder builder(Application application, BazaarEnvironment environment) {
        return new Builder(application, environment);
    }

    public static final class Builder {
        private final Application application;
        private final BazaarEnvironment environment;

        Builder(Application application, BazaarEnvironment environment) {
            this.application = application;
            this.environment = environment;
        }

        public BVSDK build() {
            String clientId = "";
            String apiKey = "";
            String file = environment == BazaarEnvironment.PRODUCTION ? "bvsdk_config_prod.json" : "bvsdk_config_staging.json";
            try (InputStream in = application.getAssets().open(file)) {
                JSONObject config = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
                clientId = config.optString("clientId", "");
                apiKey = config.optString("apiKeyConversations", "");
            } catch (Exception e) {
                // No config asset: requests go out without a passkey and the API answers with errors.
            }
            BVSDK sdk = new BVSDK(application, environment, clientId, apiKey);
            instance = sdk;
            return sdk;
        }

        private static byte[] readAll(InputStream in) throws java.io.IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
