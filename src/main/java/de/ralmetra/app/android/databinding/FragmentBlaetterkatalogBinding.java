/*
 * Binds fragment_blaetterkatalog: a CoordinatorLayout root with a required FrameLayout container
 * and a LoadingView. The two-argument inflate does the lookups itself without attaching. The
 * three-argument overload reuses it and adds the root to the parent only when attachToParent is
 * true.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class FragmentBlaetterkatalogBinding implements ViewBinding {
    public final FrameLayout container;
    public final LoadingView loadingView;
    public final CoordinatorLayout root;

    public FragmentBlaetterkatalogBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, LoadingView loadingView) {
        this.root = coordinatorLayout;
        this.container = frameLayout;
        this.loadingView = loadingView;
    }

    public static FragmentBlaetterkatalogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_blaetterkatalog, viewGroup, false);
        // i follows the ID being checked, so the exception names the first missing view. That is
        // the container if both are absent, otherwise the loading view.
        int i = R.id.fragment_blaetterkatalog_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_blaetterkatalog_container);
        if (frameLayout != null) {
            i = R.id.fragment_blaetterkatalog_loading_view;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, R.id.fragment_blaetterkatalog_loading_view);
            if (loadingView != null) {
                // The root cast requires a CoordinatorLayout, and a root of any other type throws
                // ClassCastException.
                return new FragmentBlaetterkatalogBinding((CoordinatorLayout) inflate, frameLayout, loadingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentBlaetterkatalogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching after the binding is built means a layout that fails its checks is never added
        // to parent. A null parent with attachToParent true fails at addView.
        FragmentBlaetterkatalogBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
