package de.ralmetra.app.android.wallet.event;

/**
 * Emitted when the QR code has been deleted, so that wear apps can remove it too.
 */
@SuppressWarnings("WeakerAccess")
public class QrCodeDeletedEvent {
}
