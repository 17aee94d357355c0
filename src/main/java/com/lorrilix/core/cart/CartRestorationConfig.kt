package com.lorrilix.core.cart

import android.text.format.DateUtils
import java.util.Calendar

/**
 * This class holds configuration for automatic recovery of the customer cart
 */
data class CartRestorationConfig(
        /**
         * Whether the user has to confirm restoring the cart
         */
        val requiresConfirmation: Boolean,
        /**
         * Defines the distance from the current time that the cart should be restored. See [AgeLimit]
         */
        val ageLimit: AgeLimit,
        val mode: Mode = Mode.AUTOMATIC
) {
    /**
     * Whether to ask the user before restoring the cart
     *
     * default: [AUTOMATIC]
     */
    enum class Mode {
        /**
         * Automatically decide whether the cart can be restored or not
         */
        AUTOMATIC,

        /**
         * Always ask the user for confirmation if the cart should be restored or not
         */
        MANUAL
    }

    /**
     * Neither mode nor requiresConfirmation affects this check. SameDay uses the device's local
     * calendar day.
     */
    fun shouldRestoreCart(timestamp: Long): Boolean = when (ageLimit) {
        is Unlimited -> true
        is SameDay -> DateUtils.isToday(timestamp)
        is Days -> {
            // Example: with value 3 at 14:00 on day 10, timestamps after 14:00 on day 7 qualify,
            // and that exact instant does not.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -ageLimit.value)
            timestamp > cal.timeInMillis
        }
    }
}
