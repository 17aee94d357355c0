/*
 * Pattern strings for formatting times and dates, plus month/year forms used for card expiry.
 */
package com.lorrilix.util.util

class DateTimeUtils {
    companion object {
        const val TIME = "HH:mm"
        const val DATE = "dd.MM.yyyy"
        const val DATE_AND_TIME = "dd.MM.yyyy HH:mm"
        const val CREDIT_CARD_FORMAT = "MM/yyyy"
        const val CREDIT_CARD_FORMAT_SHORT = "MM/yy"
    }
}
