package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.ralmetra.app.android.ui.view.LoadingView;

/**
 * Binding that pairs a LoadingView root with a progress indicator. The constructor takes both as
 * given and does not look either up.
 */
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
}
