/*
 * Binds the view holder's cardView field to the blaetterkatalog_card_view child of the item view
 * and clears it again on unbind.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BlaetterkatalogListAdapter$BlaetterkatalogViewHolder_ViewBinding implements Unbinder {
    private BlaetterkatalogListAdapter.BlaetterkatalogViewHolder target;

    @UiThread
    public BlaetterkatalogListAdapter$BlaetterkatalogViewHolder_ViewBinding(BlaetterkatalogListAdapter.BlaetterkatalogViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent from the inflated layout or the view found is not a
        // BlaetterkatalogCardView.
        target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.blaetterkatalog_card_view, "field 'cardView'"), R.id.blaetterkatalog_card_view, "field 'cardView'", BlaetterkatalogCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlaetterkatalogListAdapter.BlaetterkatalogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.cardView = null;
    }
}
