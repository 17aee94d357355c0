/*
 * Implements ViewBinding with no fields or factories, and its getRoot always throws
 * NullPointerException.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CategoryFilterViewBinding implements ViewBinding {
    @Override
    public View getRoot() {
        throw null;
    }
}
