package de.ralmetra.app.android.ui.dev;

import de.ralmetra.app.android.ui.settings.DevSettingsBinder;

// Empty implementation.
public class NoOpDevSettingsBinder implements DevSettingsBinder {

	/**
	 * bind() has no effect, so calling it any number of times changes nothing.
	 */
	@Override
	public void bind() {
	}
}
