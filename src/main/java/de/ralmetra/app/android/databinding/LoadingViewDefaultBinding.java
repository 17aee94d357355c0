package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.view.LoadingView;

/**
 * The root and loadingView are separate parameters. The constructor does not check whether they
 * are the same view.
 */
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
}
