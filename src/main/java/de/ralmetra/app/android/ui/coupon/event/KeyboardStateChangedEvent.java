package de.ralmetra.app.android.ui.coupon.event;

/**
 * Event triggered when the virtual keyboard is shown/hidden.
 */
public class KeyboardStateChangedEvent {
}
