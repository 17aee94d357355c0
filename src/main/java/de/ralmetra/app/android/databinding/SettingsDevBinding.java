/*
 * A ViewBinding holding no views; getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SettingsDevBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
