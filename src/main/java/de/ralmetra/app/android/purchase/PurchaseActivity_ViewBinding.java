/*
 * Adds PurchaseActivity's own three views on top of the bindings made by BaseActivity_ViewBinding.
 * The super constructor runs first with the same target and source, and then this class fills
 * emptyListView, loadingView and recyclerView. unbind clears these three fields before handing
 * over to the base unbind, and a second call throws.
 */
package de.ralmetra.app.android.purchase;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class PurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * A separate field from the base class's own reference, so this class's double-unbind check
     * does not depend on the base.
     */
    private PurchaseActivity target;

    @UiThread
    public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
        // The base bindings are made before this class's; a missing base view throws before any of
        // these three fields is set.
        super(target, source);

        this.target = target;

        target.emptyListView = Utils.castView(Utils.findRequiredView(source, R.id.empty_list_view, "field 'emptyListView'"), R.id.empty_list_view, "field 'emptyListView'", LinearLayout.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.emptyListView = null;
            target.loadingView = null;
            target.recyclerView = null;

            // The base unbind runs last, so the base class's cleanup follows the clearing of these
            // subclass fields.
            super.unbind();
        }
    }
}
