/*
 * ViewBinding with no fields; every call to getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenericToolbarComposeBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
