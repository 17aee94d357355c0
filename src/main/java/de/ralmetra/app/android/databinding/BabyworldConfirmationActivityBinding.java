/*
 * ViewBinding with no fields; its getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BabyworldConfirmationActivityBinding implements ViewBinding {

    @Override
    public View getRoot() {
            return null;
    }
}
