package de.ralmetra.app.android.wallet.event;

/**
 * Emitted when the QR code has been loaded.
 */
@SuppressWarnings("WeakerAccess")
public class QrCodeLoadedEvent {
}
