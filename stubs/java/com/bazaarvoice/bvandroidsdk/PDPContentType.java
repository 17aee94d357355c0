// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): content whose statistics a product request includes.
package com.bazaarvoice.bvandroidsdk;

public enum PDPContentType {
    Reviews("Reviews");

    final String key;

    PDPContentType(String key) {
        this.key = key;
    }
}
