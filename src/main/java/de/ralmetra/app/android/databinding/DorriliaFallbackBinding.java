package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the FrameLayout root and the placeholder binding that come through the constructor.
 */
public final class DorriliaFallbackBinding implements ViewBinding {
    public final FrameLayout root;

    public final PlaceholderViewBinding placeholder;

    public DorriliaFallbackBinding(final FrameLayout root, final ToolbarBinding toolbar,
            final PlaceholderViewBinding placeholder) {
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
