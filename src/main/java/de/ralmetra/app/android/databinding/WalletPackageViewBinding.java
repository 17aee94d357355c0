package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the same grid layout instance on every call. It never builds a new one.
 */
public final class WalletPackageViewBinding implements ViewBinding {
    public final GridLayout rootView;

    public WalletPackageViewBinding(GridLayout gridLayout, GridLayout gridLayout2) {
        this.rootView = gridLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
