package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a single view: the frame layout is both its only field and its root.
 */
public final class WalletPackageHeaderViewItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public WalletPackageHeaderViewItemBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
