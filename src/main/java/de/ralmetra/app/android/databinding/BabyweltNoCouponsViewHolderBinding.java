package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root ConstraintLayout. No child views are exposed.
 */
public final class BabyweltNoCouponsViewHolderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public BabyweltNoCouponsViewHolderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
