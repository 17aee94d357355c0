/*
 * ViewBinding that holds no views; its getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActionCartBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
