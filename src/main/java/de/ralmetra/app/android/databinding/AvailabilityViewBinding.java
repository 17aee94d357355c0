/*
 * ViewBinding that declares no views; calling getRoot yields null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AvailabilityViewBinding implements ViewBinding {
    @Override
    public View getRoot() {
            return null;
    }
}
