package de.ralmetra.app.android.core.event;

/**
 * this event will fire, if the scan button is clicked.
 */
public class ScanButtonClickedEvent {

}
