/*
 * Event type created with a millisecond timestamp and exposing no data of its own.
 */
package de.ralmetra.app.android.coupon.event;

public class CouponsSeenEvent {

    public CouponsSeenEvent(long sinceMillis) {
    }
}
