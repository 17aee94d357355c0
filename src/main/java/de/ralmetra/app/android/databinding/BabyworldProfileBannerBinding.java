package de.ralmetra.app.android.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a RelativeLayout. getRoot returns it typed as RelativeLayout.
 */
public final class BabyworldProfileBannerBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public BabyworldProfileBannerBinding(@NonNull RelativeLayout rootView,
        @NonNull Button actionButton) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
