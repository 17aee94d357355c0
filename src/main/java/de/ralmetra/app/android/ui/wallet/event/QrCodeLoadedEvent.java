/*
 * Field-less marker class; receivers can tell it apart only by its type.
 */
package de.ralmetra.app.android.ui.wallet.event;

public class QrCodeLoadedEvent {
}
