/*
 * ViewBinding with no fields; every getRoot call throws a NullPointerException.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BannerViewBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        throw null;
    }
}
