/*
 * Shows a list of catalogs in a RecyclerView, one BlaetterkatalogCardView per row. Each row holder
 * is created with the shared view control and wires the card's catalog selection to
 * onCatalogIdSelected once, at creation; binding only hands the row's Catalog to the card, so
 * recycled holders keep their listener.
 */
package de.ralmetra.app.android.promotion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.dao.model.Catalog;

import java.util.List;

class BlaetterkatalogListAdapter extends RecyclerView.Adapter<BlaetterkatalogListAdapter.BlaetterkatalogViewHolder> {

    private final List<Catalog> catalogs;
    private final PromotionOverviewAdapter.PromotionOverviewViewControl viewControl;

    public BlaetterkatalogListAdapter(@NonNull List<Catalog> catalogs,
                                      @NonNull PromotionOverviewAdapter.PromotionOverviewViewControl viewControl) {
        // The list is kept as passed, without a copy; onBindViewHolder and getItemCount read it
        // directly, so changes to it need a notify call.
        this.catalogs = catalogs;
        this.viewControl = viewControl;
    }

    @NonNull
    @Override
    public BlaetterkatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public BlaetterkatalogViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates without attaching to parent (false), since RecyclerView attaches the row view
        // itself.
        return new BlaetterkatalogViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.blaetterkatalog_view_holder, parent, false), viewControl);
    }

    @Override
    public void onBindViewHolder(@NonNull BlaetterkatalogViewHolder holder, int position) {
        // The Catalog reaches the holder as Object and onBind casts it back to Catalog.
        holder.bind(catalogs.get(position));
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    static class BlaetterkatalogViewHolder extends GenericViewHolder {

        @BindView(R.id.blaetterkatalog_card_view)
        BlaetterkatalogCardView cardView;

        public BlaetterkatalogViewHolder(@NonNull View itemView,
                @NonNull PromotionOverviewAdapter.PromotionOverviewViewControl viewControl) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cardView.setOnCatalogSelectedListener(viewControl::onCatalogIdSelected);
        }

        @Override
        protected void onBind(Object value) {
            final Catalog catalog = (Catalog) value;
            cardView.setCatalog(catalog);
        }
    }
}
