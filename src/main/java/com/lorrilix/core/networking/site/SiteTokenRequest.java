/*
 * Request body whose only field, the site token, Gson writes under the JSON key token.
 */
package com.lorrilix.core.networking.site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteTokenRequest {

    @SerializedName("token")
    @Expose
    private String token;

    public SiteTokenRequest(String token) {
        this.token = token;
    }

}
