package de.ralmetra.app.android.databinding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a FrameLayout. getRoot returns it typed as FrameLayout.
 */
public final class BabyweltChildrenListGotobabyweltItemBinding implements ViewBinding {

    public final FrameLayout rootView;

    public BabyweltChildrenListGotobabyweltItemBinding(@NonNull FrameLayout rootView,
        @NonNull Button button) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
