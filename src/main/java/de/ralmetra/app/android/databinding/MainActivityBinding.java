/*
 * Binding type whose getRoot returns null on every call instead of a root view.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
