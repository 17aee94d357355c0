package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root and a nested tier card binding, both given to the constructor.
 */
public final class DorriliaPopupTierViewHolderBinding implements ViewBinding {
    public final FrameLayout root;

    public final DorriliaTierCardBinding tierCard;

    public DorriliaPopupTierViewHolderBinding(final FrameLayout root,
            final DorriliaTierCardBinding tierCard) {
        this.root = root;
        this.tierCard = tierCard;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
