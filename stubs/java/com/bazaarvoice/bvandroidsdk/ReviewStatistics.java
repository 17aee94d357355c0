// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): a product's review statistics.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ReviewStatistics {
    private final Float averageOverallRating;
    private final Integer totalReviewCount;
    private final Map<Integer, Integer> ratingDistributionMap = new HashMap<>();

    ReviewStatistics(JSONObject json) {
        averageOverallRating = json.isNull("AverageOverallRating") ? null : (float) json.optDouble("AverageOverallRating", 0.0);
        totalReviewCount = ConversationsResponse.optInteger(json, "TotalReviewCount");
        JSONArray distribution = json.optJSONArray("RatingDistribution");
        if (distribution != null) {
            for (int i = 0; i < distribution.length(); i++) {
                JSONObject entry = distribution.optJSONObject(i);
                if (entry != null) ratingDistributionMap.put(entry.optInt("RatingValue"), entry.optInt("Count"));
            }
        }
    }

    public Float getAverageOverallRating() {
        return averageOverallRating;
    }

    public Integer getTotalReviewCount() {
        return totalReviewCount;
    }

    public Map<Integer, Integer> getRatingDistributionMap() {
        return ratingDistributionMap;
    }
}
