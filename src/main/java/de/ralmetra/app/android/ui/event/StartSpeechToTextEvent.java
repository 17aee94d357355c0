/*
 * Immutable event object carrying a single int request code.
 */
package de.ralmetra.app.android.ui.event;

public class StartSpeechToTextEvent {
	public final int requestCode;

	public StartSpeechToTextEvent(int requestCode) {
		this.requestCode = requestCode;
	}
}
