package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a nested password binding inside a NestedScrollView root. The nested binding is stored as
 * passed.
 */
public final class LoginPasswordScrollableViewBinding implements ViewBinding {
    public final NestedScrollView root;

    public final LoginPasswordViewBinding passwordBinding;

    public LoginPasswordScrollableViewBinding(final NestedScrollView scrollView,
        final LoginPasswordViewBinding binding) {
        root = scrollView;
        passwordBinding = binding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
