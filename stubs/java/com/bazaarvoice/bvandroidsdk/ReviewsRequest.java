// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): one page of a product's reviews.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsRequest extends ConversationsRequest {
    private ReviewsRequest() {
    }

    @Override
    String path() {
        return "data/reviews.json";
    }

    @Override
    ConversationsResponse parse(JSONObject json) throws JSONException {
        return new ReviewResponse(json);
    }

    public static final class Builder {
        private final ReviewsRequest request = new ReviewsRequest();
        private final java.util.List<String> sorts = new java.util.ArrayList<>();

        public Builder(String productId, int limit, int offset) {
            request.params.add(new String[]{"Filter", "ProductId:eq:" + productId});
            request.params.add(new String[]{"Limit", String.valueOf(limit)});
            request.params.add(new String[]{"Offset", String.valueOf(offset)});
            request.params.add(new String[]{"Include", "Products"});
        }

        public Builder addSort(ReviewOptions.Sort sort, SortOrder order) {
            sorts.add(sort.key + ":" + order.value);
            return this;
        }

        public Builder addSort(ReviewOptions.RelevancySort sort, RelevancySortOrder order) {
            sorts.add(sort.key + ":" + order.value);
            return this;
        }

        public Builder addFilter(ReviewOptions.Filter filter, EqualityOperator operator, String value) {
            request.params.add(new String[]{"Filter", filter.key + ":" + operator.value + ":" + value});
            return this;
        }

        public ReviewsRequest build() {
            if (!sorts.isEmpty()) {
                request.params.add(new String[]{"Sort", android.text.TextUtils.join(",", sorts)});
            }
            return request;
        }
    }
}
