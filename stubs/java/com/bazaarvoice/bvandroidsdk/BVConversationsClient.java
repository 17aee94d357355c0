// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): prepares Conversations API calls.
package com.bazaarvoice.bvandroidsdk;

public class BVConversationsClient {
    private final BVSDK sdk;

    BVConversationsClient(BVSDK sdk) {
        this.sdk = sdk;
    }

    public LoadCallDisplay<ReviewsRequest, ReviewResponse> prepareCall(ReviewsRequest request) {
        return new LoadCallDisplay<>(sdk, request);
    }

    public LoadCallDisplay<ProductDisplayPageRequest, ProductDisplayPageResponse> prepareCall(ProductDisplayPageRequest request) {
        return new LoadCallDisplay<>(sdk, request);
    }

    public static final class Builder {
        private final BVSDK sdk;

        public Builder(BVSDK sdk) {
            this.sdk = sdk;
        }

        public BVConversationsClient build() {
            return new BVConversationsClient(sdk);
        }
    }
}
