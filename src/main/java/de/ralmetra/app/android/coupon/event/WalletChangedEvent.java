/*
 * Marker event class with no fields; only its type carries meaning.
 */
package de.ralmetra.app.android.coupon.event;

public class WalletChangedEvent {
}
