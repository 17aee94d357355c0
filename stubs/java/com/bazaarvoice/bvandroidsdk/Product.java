// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): a product with its review statistics.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

public class Product {
    private final String id;
    private final ReviewStatistics reviewStatistics;

    Product(JSONObject json) {
        id = ConversationsResponse.optString(json, "Id");
        JSONObject statistics = json.optJSONObject("ReviewStatistics");
        reviewStatistics = statistics != null ? new ReviewStatistics(statistics) : null;
    }

    public String getId() {
        return id;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }
}
