/*
 * Inflates the store details screen layout and binds its FrameLayout root to two buttons, a map
 * view, a RecyclerView, title and subtitle texts, and a nested loading-view binding. inflate does
 * the inflation itself with no parent, then looks up each child by id in a fixed order. It throws
 * naming the first id that is absent. getRoot and getRootLayout both return the inflated root,
 * which the caller must attach, for example as an activity's content view.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import de.ralmetra.app.android.R;

public final class StoreDetailsActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Nested binding whose root is the child with id loading_view; LoadingViewDefaultBinding.bind
     * resolves its children.
     */
    @NonNull
    public final LoadingViewDefaultBinding loadingView;

    /**
     * Google Maps MapView found by id. The binding only holds it and forwards none of its
     * lifecycle calls.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private StoreDetailsActivityBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton,
                                        @NonNull Button secondButton, @NonNull LoadingViewDefaultBinding loadingView,
                                        @NonNull MapView mapView, @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
                                        @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike a bind method, this creates a new view tree on every call. So each call returns a
     * binding over fresh, unattached views.
     */
    @NonNull
    public static StoreDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // layout params declared on the layout's root element are not applied until the caller
        // adds it to a parent.
        View rootView = inflater.inflate(R.layout.store_details_activity, null, false);
        // Each missing view breaks out with its id for the error message below.
        int id;
        // If several ids are absent, the exception names the first in this order: first button,
        // second button, loading view, map, title, list, subtitle.
        missingId: {
            id = R.id.store_details_activity_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, R.id.store_details_activity_first_button);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.store_details_activity_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, R.id.store_details_activity_second_button);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }

            // Nested bind runs only after the container was found, so it never receives null.
            LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

            id = R.id.store_details_activity_map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, R.id.store_details_activity_map_view);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.store_details_activity_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.store_details_activity_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.store_details_activity_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.store_details_activity_recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.store_details_activity_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.store_details_activity_subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all lookups succeed; a different
            // root type throws ClassCastException instead of the missing-view error.
            return new StoreDetailsActivityBinding((FrameLayout) rootView, firstButton, secondButton,
                    binding_loadingView, mapView, titleText, recyclerView, subtitleText);
        }
        // Reached only through a break; id then holds the id whose lookup returned null, and
        // getResourceName expands it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The same object as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
