// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): one error of a Conversations response.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONObject;

public class Error {
    private final String message;
    private final String code;

    Error(JSONObject json) {
        this.message = json.optString("Message", null);
        this.code = json.optString("Code", null);
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
