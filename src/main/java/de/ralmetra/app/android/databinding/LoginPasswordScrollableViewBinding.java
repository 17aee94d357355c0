/*
 * Binds a NestedScrollView root that holds the password login layout, which is reached through the
 * nested passwordBinding.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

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

    @NonNull
    public static LoginPasswordScrollableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPasswordScrollableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.login_password_scrollable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPasswordScrollableViewBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block with a single check; a missing password_binding breaks out to the error
        // below.
        missingId: {
            id = R.id.password_binding;
            View binding = ViewBindings.findChildViewById(rootView, id);
            if (binding == null) {
                break missingId;
            }
            // The included view is turned into its own binding, so its inner views are reached
            // through passwordBinding.
            LoginPasswordViewBinding binding_binding = LoginPasswordViewBinding.bind(binding);

            // The root must be a NestedScrollView or this cast throws ClassCastException.
            return new LoginPasswordScrollableViewBinding((NestedScrollView) rootView, binding_binding);
        }
        // Reports the full resource name of password_binding when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
