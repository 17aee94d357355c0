package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single FrameLayout. The same instance is both the stored root and the result of getRoot.
 */
public final class ComponentShoppingMaintenanceSmallBinding implements ViewBinding {
    public final FrameLayout root;

    public ComponentShoppingMaintenanceSmallBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
