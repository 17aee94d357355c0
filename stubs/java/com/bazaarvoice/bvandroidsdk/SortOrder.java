// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): sort direction of a request.
package com.bazaarvoice.bvandroidsdk;

public enum SortOrder {
    ASC("asc"), DESC("desc");

    final String value;

    SortOrder(String value) {
        this.value = value;
    }
}
