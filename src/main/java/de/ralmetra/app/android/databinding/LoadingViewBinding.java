/*
 * Binds a LoadingView that contains a circular progress indicator. inflate adds the layout into an
 * existing parent and binds that parent, so the parent must itself be a LoadingView.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class LoadingViewBinding implements ViewBinding {
    public final LoadingView root;

    public final CircularProgressIndicator progressIndicator;

    public LoadingViewBinding(final LoadingView rootView, final CircularProgressIndicator indicator) {
        root = rootView;
        progressIndicator = indicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because the NonNull annotation is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, and bind then searches parent rather than
        // the view that inflate returns.
        inflater.inflate(R.layout.loading_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_indicator;
            CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // A root that is not a LoadingView fails with ClassCastException here.
            return new LoadingViewBinding((LoadingView) rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
