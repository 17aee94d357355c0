package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and its title text, both supplied to the constructor by the caller.
 */
public final class DorriliaPopupHeaderViewHolderBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView titleText;

    public DorriliaPopupHeaderViewHolderBinding(final FrameLayout root, final TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
