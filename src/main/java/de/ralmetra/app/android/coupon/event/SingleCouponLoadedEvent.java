package de.ralmetra.app.android.coupon.event;

/**
 * Event signalling that a single coupon has been loaded.
 */
public class SingleCouponLoadedEvent {
}
