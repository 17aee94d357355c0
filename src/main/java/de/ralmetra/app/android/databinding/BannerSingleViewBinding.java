/*
 * ViewBinding that holds no views; getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BannerSingleViewBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
