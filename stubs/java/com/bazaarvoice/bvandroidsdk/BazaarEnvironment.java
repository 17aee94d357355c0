// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): the API environment and its host.
package com.bazaarvoice.bvandroidsdk;

public enum BazaarEnvironment {
    STAGING("https://stg.api.bazaarvoice.com/"),
    PRODUCTION("https://api.bazaarvoice.com/");

    final String conversationsBaseUrl;

    BazaarEnvironment(String conversationsBaseUrl) {
        this.conversationsBaseUrl = conversationsBaseUrl;
    }
}
