/*
 * ViewBinding with no fields; getRoot returns null on every call.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BabyworldChildrenFallbackViewBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
