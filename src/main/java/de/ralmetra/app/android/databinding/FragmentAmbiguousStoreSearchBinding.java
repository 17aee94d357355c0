/*
 * Binding stub whose getRoot throws a NullPointerException on every call, via throw null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentAmbiguousStoreSearchBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        throw null;
    }
}
