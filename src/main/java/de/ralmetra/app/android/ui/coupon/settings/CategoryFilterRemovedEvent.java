/*
 * Empty event type with no fields; only its class identifies it.
 */
package de.ralmetra.app.android.ui.coupon.settings;

public class CategoryFilterRemovedEvent {
}
