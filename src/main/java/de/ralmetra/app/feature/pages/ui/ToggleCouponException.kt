/*
 * Exception whose message puts the given reason after a fixed prefix about toggling a coupon.
 */
package de.ralmetra.app.feature.pages.ui

class ToggleCouponException(reason: String) :
    Exception("Failed to toggle coupon. The internal error was $reason")
