/*
 * Collects fixed string values for event parameters as companion properties, which @JvmStatic
 * exposes to Java as static getters. Unlike the hyphenated screen names, multi-word values here
 * use camelCase, as in "autoScan" and "voucherList".
 */
package com.lorrilix.core.tracking

class TrackingValues {

    companion object {

        @JvmStatic
        val loginEventParamValue = "login"

        @JvmStatic
        val moreEventParamValue = "more"

        @JvmStatic
        val scanEventParamValue = "scan"

        @JvmStatic
        val autoScanEventParamValue = "autoScan"

        @JvmStatic
        val searchEventParamValue = "search"

        @JvmStatic
        val recommendationEventParamValue = "recommendation"

        @JvmStatic
        val voucherListEventParamValue = "voucherList"

        /**
         * Kotlin string equality is case-sensitive, so any comparison against these values must
         * match their exact lowercase spelling.
         */
        @JvmStatic
        val successEventParamValue = "success"

        @JvmStatic
        val cancelEventParamValue = "cancel"

        @JvmStatic
        val failEventParamValue = "fail"

        @JvmStatic
        val profileEventParamValue = "profile"

        @JvmStatic
        val paymentEventParamValue = "payment"

        @JvmStatic
        val onboardingEventParamValue = "onboarding"

        @JvmStatic
        val recurringEventParamValue = "recurring"

        @JvmStatic
        val newEventParamValue = "new"
    }
}
