/*
 * Binds an already inflated view whose root is an AppclusiveOverview. It looks up a
 * NestedScrollView, the AppclusiveView, a FrameLayout and the included toolbar layout in that
 * order, and throws a NullPointerException naming the first missing ID. Only the AppclusiveView
 * and the toolbar's own binding are kept in fields.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveOverview;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveView;

public final class AppclusiveOverviewBinding implements ViewBinding {
    @NonNull
    public final AppclusiveView appclusiveView;
    /**
     * The view passed to bind, cast only after every lookup succeeded; a view of another type
     * throws ClassCastException at that point.
     */
    @NonNull
    private final AppclusiveOverview rootView;
    /**
     * A nested binding built by AppclusiveToolbarBinding.bind on the view found under
     * R.id.toolbar_layout.
     */
    @NonNull
    public final AppclusiveToolbarBinding toolbar;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    private AppclusiveOverviewBinding(@NonNull AppclusiveOverview appclusiveOverview, @NonNull NestedScrollView nestedScrollView, @NonNull AppclusiveView appclusiveView, @NonNull FrameLayout frameLayout, @NonNull AppclusiveToolbarBinding appclusiveToolbarBinding) {
        this.rootView = appclusiveOverview;
        this.appclusiveView = appclusiveView;
        this.toolbar = appclusiveToolbarBinding;
    }

    @NonNull
    public static AppclusiveOverviewBinding bind(@NonNull View view) {
        View findChildViewById;
        int i = R.id.nested_scroll_view;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
        if (nestedScrollView != null) {
            i = R.id.appclusive_overview_appclusive_view;
            AppclusiveView appclusiveView = (AppclusiveView) ViewBindings.findChildViewById(view, i);
            if (appclusiveView != null) {
                i = R.id.appclusive_overview_frame_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                // i is reassigned inside the condition; if the frame layout is missing,
                // short-circuiting keeps i at R.id.appclusive_overview_frame_layout so that ID is
                // reported.
                if (frameLayout != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.toolbar_layout))) != null) {
                    return new AppclusiveOverviewBinding((AppclusiveOverview) view, nestedScrollView, appclusiveView, frameLayout, AppclusiveToolbarBinding.bind(findChildViewById));
                }
            }
        }
        // getResourceName converts the last ID sought into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
