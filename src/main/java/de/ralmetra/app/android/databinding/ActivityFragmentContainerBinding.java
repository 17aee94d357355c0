/*
 * Implements ViewBinding with no fields, no inflate and no bind; getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFragmentContainerBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
