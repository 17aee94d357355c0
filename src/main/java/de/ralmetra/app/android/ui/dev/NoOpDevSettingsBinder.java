/*
 * DevSettingsBinder whose bind call has no effect, built by injection through its @Inject
 * constructor.
 */
package de.ralmetra.app.android.ui.dev;

import de.ralmetra.app.android.ui.settings.DevSettingsBinder;

import javax.inject.Inject;

// Empty implementation.
public class NoOpDevSettingsBinder implements DevSettingsBinder {

	@Inject
	public NoOpDevSettingsBinder() {
	}

	@Override
	public void bind() {
	}
}
