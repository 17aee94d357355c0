package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * dragHandle is typed as plain View, so only View methods apply without a cast.
 */
public final class FragmentNavHostBottomSheetDialogBinding implements ViewBinding {
    public final View dragHandle;
    public final ConstraintLayout root;

    public FragmentNavHostBottomSheetDialogBinding(ConstraintLayout constraintLayout, View view) {
        this.root = constraintLayout;
        this.dragHandle = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
