// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): a Conversations display request,
// i.e. the path and query parameters of one GET on the Conversations API.
package com.bazaarvoice.bvandroidsdk;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public abstract class ConversationsRequest {
    final List<String[]> params = new ArrayList<>();

    abstract String path();

    abstract ConversationsResponse parse(org.json.JSONObject json) throws org.json.JSONException;

    String url(BVSDK sdk) {
        Uri.Builder builder = Uri.parse(sdk.baseUrl).buildUpon()
                .appendEncodedPath(path())
                .appendQueryParameter("apiversion", "5.4")
                .appendQueryParameter("passkey", sdk.apiKeyConversations);
        for (String[] param : params) {
            builder.appendQueryParameter(param[0], param[1]);
        }
        return builder.build().toString();
    }
}
