/*
 * Key of the app rating event counter that ActivateCoupon increments.
 */
package de.ralmetra.app.android.business.coupon

internal const val APP_RATING_EVENTS_COUNT_KEY = "app rating events count"
