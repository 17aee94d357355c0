/*
 * Marker event class with no fields; its type is its whole message.
 */
package de.ralmetra.app.android.coupon.event;

public class KeyboardStateChangedEvent {
}
