package de.ralmetra.app.android.core.event;

/**
 * this event will fire, if the wallet button is clicked.
 */
public class WalletButtonClickedEvent {

}
