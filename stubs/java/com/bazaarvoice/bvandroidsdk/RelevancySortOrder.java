// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): the relevancy sort variants (relevancy:a1 … a4).
package com.bazaarvoice.bvandroidsdk;

public enum RelevancySortOrder {
    A1("a1"), A2("a2"), A3("a3"), A4("a4");

    final String value;

    RelevancySortOrder(String value) {
        this.value = value;
    }
}
