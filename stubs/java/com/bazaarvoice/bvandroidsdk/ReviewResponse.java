// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): a page of reviews.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReviewResponse extends ConversationsResponse {
    private final List<Review> results = new ArrayList<>();

    ReviewResponse(JSONObject json) throws JSONException {
        super(json);
        JSONArray array = json.optJSONArray("Results");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                results.add(new Review(array.getJSONObject(i)));
            }
        }
    }

    public List<Review> getResults() {
        return results;
    }
}
