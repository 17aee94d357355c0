package de.ralmetra.app.android.ui.shared;

/**
 * Takes no arguments, so listeners must re-read whatever state they observe.
 */
public interface ChangedListener {
	/**
	 * Called when the observed data has changed.
	 */
	void onChanged();
}
