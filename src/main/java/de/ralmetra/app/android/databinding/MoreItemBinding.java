package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type whose getRoot throws a NullPointerException on every call.
 */
public final class MoreItemBinding implements ViewBinding {
    @Override
    public View getRoot() {
        throw null;
    }
}
