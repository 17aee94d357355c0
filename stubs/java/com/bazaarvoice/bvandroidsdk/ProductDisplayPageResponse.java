// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): the products of a product request.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductDisplayPageResponse extends ConversationsResponse {
    private final List<Product> results = new ArrayList<>();

    ProductDisplayPageResponse(JSONObject json) throws JSONException {
        super(json);
        JSONArray array = json.optJSONArray("Results");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                results.add(new Product(array.getJSONObject(i)));
            }
        }
    }

    public List<Product> getResults() {
        return results;
    }
}
