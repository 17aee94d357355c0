// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): a review badge.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

public class Badge {
    private final String id;

    Badge(JSONObject json) {
        this.id = ConversationsResponse.optString(json, "Id");
    }

    public String getId() {
        return id;
    }
}
