// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): result callback of a display request.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsDisplayCallback {
    void onSuccess(ConversationsResponse response);

    void onFailure(ConversationsException exception);
}
