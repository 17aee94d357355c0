/*
 * Empty marker event that carries no data and uses identity equality.
 */
package de.ralmetra.app.android.business.coupon.event;

public class WalletChangedEvent {
}
