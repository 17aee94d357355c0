/*
 * Connects an AppclusiveOverview to the views of an inflated layout. The constructor looks up
 * seven views by resource id, casts each to its field's type and stores it in the target's field.
 * unbind() later sets those fields back to null and drops the target, so the bound views can be
 * released. Both methods run on the UI thread, and unbind may run only once per binding.
 */
package de.ralmetra.app.android.promotion.appclusive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.ralmetra.app.android.R;

public class AppclusiveOverview_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind also uses it as the marker that the bindings
     * are still live.
     */
    private AppclusiveOverview target;

    @UiThread
    public AppclusiveOverview_ViewBinding(AppclusiveOverview target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent from source, and
        // castView throws when the view has a different class, so a layout change that drops or
        // retypes a view fails here at bind time rather than later.
        target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.appclusiveValidity = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_validity, "field 'appclusiveValidity'"), R.id.appclusive_validity, "field 'appclusiveValidity'", TextView.class);
        target.appclusiveView = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_view, "field 'appclusiveView'"), R.id.appclusive_view, "field 'appclusiveView'", AppclusiveView.class);
        target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // No cast here: scrollContent is declared as a plain View, so any view type under this id
        // is accepted.
        target.scrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_scroll_view, "field 'scrollView'"), R.id.appclusive_scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppclusiveOverview target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields are cleared, so the binding no longer
            // holds the overview even while the fields are being nulled.
            this.target = null;

            target.appBarLayout = null;
            target.appclusiveValidity = null;
            target.appclusiveView = null;
            target.collapsingToolbarLayout = null;
            target.scrollContent = null;
            target.scrollView = null;
            target.toolbar = null;
        }
    }
}
