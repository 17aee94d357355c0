/*
 * Finds the nested RecyclerView in the row's view and stores it in the holder's recyclerView
 * field; unbind sets that field back to null.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldSwipeListCouponsViewHolder_ViewBinding implements Unbinder {

    private BabyworldSwipeListCouponsViewHolder target;

    @UiThread
    public BabyworldSwipeListCouponsViewHolder_ViewBinding(
            final BabyworldSwipeListCouponsViewHolder target,
            View source) {
        this.target = target;

        View view;
        // Throws if the layout has no R.id.recyclerView, and castView throws if that view is not a
        // RecyclerView; both messages name the field.
        view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so its field can still be cleared after
        // this.target is nulled; a second call throws.
        BabyworldSwipeListCouponsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
