// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): the common part of a Conversations response.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class ConversationsResponse {
    private final boolean hasErrors;
    private final List<Error> errors = new ArrayList<>();
    private final Integer totalResults;

    ConversationsResponse(JSONObject json) {
        hasErrors = json.optBoolean("HasErrors", false);
        JSONArray array = json.optJSONArray("Errors");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject error = array.optJSONObject(i);
                if (error != null) errors.add(new Error(error));
            }
        }
        totalResults = json.has("TotalResults") ? json.optInt("TotalResults") : null;
    }

    public boolean getHasErrors() {
        return hasErrors;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    static Integer optInteger(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optInt(key) : null;
    }

    static String optString(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
