package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views. getRoot returns null, so callers cannot use it as a root.
 */
public final class FragmentDummyBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
