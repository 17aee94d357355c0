/*
 * Declares one callback that binds content into a parent view group, which may be null.
 */
package de.ralmetra.app.android.settings;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface DevSettingsBinder {

    void bind(@Nullable ViewGroup parent);

}
