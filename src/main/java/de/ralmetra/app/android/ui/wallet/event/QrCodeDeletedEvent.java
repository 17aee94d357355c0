/*
 * Empty marker type: an instance carries meaning only by its class.
 */
package de.ralmetra.app.android.ui.wallet.event;

public class QrCodeDeletedEvent {
}
