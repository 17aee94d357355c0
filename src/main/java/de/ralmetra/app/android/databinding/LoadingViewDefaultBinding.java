/*
 * Binds a layout whose root is itself a LoadingView, so root and loadingView always refer to the
 * same object.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class LoadingViewDefaultBinding implements ViewBinding {
    public final LoadingView root;

    public final LoadingView loadingView;

    public LoadingViewDefaultBinding(final LoadingView rootView, final LoadingView innerView) {
        root = rootView;
        loadingView = innerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoadingViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for the next call.
        View root = inflater.inflate(R.layout.loading_view_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewDefaultBinding bind(@NonNull View rootView) {
        // Explicit check because the NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No children are looked up; a root of another type fails with ClassCastException.
        return new LoadingViewDefaultBinding((LoadingView) rootView, (LoadingView) rootView);
    }
}
