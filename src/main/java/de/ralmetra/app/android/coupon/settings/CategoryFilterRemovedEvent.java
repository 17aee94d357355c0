/*
 * Marker event class with no fields; posting an instance is the whole signal.
 */
package de.ralmetra.app.android.coupon.settings;

public class CategoryFilterRemovedEvent {
}
