// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): one product with its statistics.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDisplayPageRequest extends ConversationsRequest {
    private ProductDisplayPageRequest() {
    }

    @Override
    String path() {
        return "data/products.json";
    }

    @Override
    ConversationsResponse parse(JSONObject json) throws JSONException {
        return new ProductDisplayPageResponse(json);
    }

    public static final class Builder {
        private final ProductDisplayPageRequest request = new ProductDisplayPageRequest();

        public Builder(String productId) {
            request.params.add(new String[]{"Filter", "Id:eq:" + productId});
        }

        public Builder addIncludeStatistics(PDPContentType type) {
            request.params.add(new String[]{"Stats", type.key});
            return this;
        }

        public ProductDisplayPageRequest build() {
            return request;
        }
    }
}
