/*
 * Binds the promotion overview screen, whose root is the custom PromotionOverview view, to its
 * RecyclerView and a nested toolbar binding. bind looks up the list first and then the toolbar
 * container, and throws naming the first id that is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.ralmetra.app.android.ui.promotion.PromotionOverview;

public final class PromotionOverviewBinding implements ViewBinding {
    @NonNull
    private final PromotionOverview rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PromotionToolbarBinding toolbar;

    private PromotionOverviewBinding(@NonNull PromotionOverview rootView,
                                     @NonNull RecyclerView recyclerView, @NonNull PromotionToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must itself be a PromotionOverview; otherwise the cast at the return throws
     * ClassCastException, and only after both lookups have succeeded.
     */
    @NonNull
    public static PromotionOverviewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The toolbar container becomes the root of the nested PromotionToolbarBinding, which
            // resolves the toolbar's own children.
            PromotionToolbarBinding binding_toolbar = PromotionToolbarBinding.bind(toolbarLayout);

            return new PromotionOverviewBinding((PromotionOverview) rootView, recyclerView,
                    binding_toolbar);
        }
        // The error message carries the resource name of whichever of the two ids was checked last
        // before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
