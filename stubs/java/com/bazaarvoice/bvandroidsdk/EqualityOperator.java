// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): filter operators of a request.
package com.bazaarvoice.bvandroidsdk;

public enum EqualityOperator {
    EQ("eq"), NEQ("neq"), LT("lt"), LTE("lte"), GT("gt"), GTE("gte");

    final String value;

    EqualityOperator(String value) {
        this.value = value;
    }
}
