/*
 * DevSettingsBinder whose bind ignores its container, so no developer settings views are added;
 * Dagger builds it through the package-private constructor.
 */
package de.ralmetra.app.android.dev;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.settings.DevSettingsBinder;

import javax.inject.Inject;

public class NoOpDevSettingsBinder implements DevSettingsBinder {

    @Inject
    NoOpDevSettingsBinder() {
    }

    /**
     * Accepts null or a real container and does nothing in either case.
     */
    @Override
    public void bind(@Nullable final ViewGroup container) {
    }
}
