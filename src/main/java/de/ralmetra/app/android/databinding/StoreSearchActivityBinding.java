/*
 * Inflates the store search layout and binds its FrameLayout root to a search button and a nested
 * loading-view binding. inflate first looks up the loading view container and then the button,
 * throwing with the resource name of the first absent id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class StoreSearchActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingViewDefaultBinding loadingView;

    @NonNull
    public final Button searchButton;

    private StoreSearchActivityBinding(@NonNull FrameLayout rootView,
                                       @NonNull LoadingViewDefaultBinding loadingView,
                                       @NonNull Button searchButton) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the returned root before it is
        // shown.
        View rootView = inflater.inflate(R.layout.store_search_activity, null, false);
        // Each missing view breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }

            // Built before the button lookup, so a missing search_button throws only after the
            // loading-view sub-binding is already created.
            LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

            id = R.id.search_button;
            Button searchButton = ViewBindings.findChildViewById(rootView, R.id.search_button);
            if (searchButton == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after both lookups; a root of another type throws
            // ClassCastException at this point.
            return new StoreSearchActivityBinding((FrameLayout) rootView, binding_loadingView,
                    searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
