/*
 * Holds the string names used as event parameter keys. They are companion properties, so Kotlin
 * reads them as TrackingParamKeys.eanEventParamKey and Java reads them through the static getters
 * that @JvmStatic generates. Each is a plain val, not const, so it is read through a getter rather
 * than inlined at the call site.
 */
package com.lorrilix.core.tracking

class TrackingParamKeys {

    companion object {
        @JvmStatic
        val eanEventParamKey = "ean"

        @JvmStatic
        val productNumberEventParamKey = "productNumber"

        @JvmStatic
        val sourceEventParamKey = "source"

        @JvmStatic
        val offlineEventParamKey = "offline"

        @JvmStatic
        val stateEventParamKey = "state"

        @JvmStatic
        val typeEventParamKey = "type"

        @JvmStatic
        val validEventParamKey = "valid"

        @JvmStatic
        val automaticEventParamKey = "automatic"

        @JvmStatic
        val storeIDEventParamKey = "storeID"

        /**
         * The property name says search term, but the key itself is "term", so anything matching
         * on the string needs the short form.
         */
        @JvmStatic
        val searchTermEventParamKey = "term"

        @JvmStatic
        val searchResultsEventParamKey = "searchResults"

        @JvmStatic
        val productEventParamKey = "product"

        @JvmStatic
        val voucherEventParamKey = "voucher"

        @JvmStatic
        val paymentMethodEventParamKey = "paymentMethod"

        @JvmStatic
        val newPaymentMethodEventParamKey = "newPaymentMethod"

        @JvmStatic
        val qrCodeEventParamKey = "qrCode"

        /**
         * These two keys lack the EventParamKey suffix used elsewhere in the file, and their
         * strings "rating" and "text" are generic.
         */
        @JvmStatic
        val userFeedbackRatingKey = "rating"

        @JvmStatic
        val userFeedbackTextKey = "text"

        @JvmStatic
        val errorEventParamKey = "error"
    }
}
