/*
 * Builds a clickable catalog card from a layout inflated into the card itself, with ButterKnife
 * filling the image, period and title fields. setCatalog fills those views and remembers the
 * catalog. The click listener reads the catalog and the registered consumer when a click happens,
 * so the two setters may be called in any order after construction.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.java.Consumer;
import de.ralmetra.app.android.dao.model.Catalog;

import android.text.TextUtils;

/**
 * Card for one leaflet catalog of the promotion overview (BlaetterkatalogListAdapter,
 * PromotionOverviewAdapter): its image, name and in-store period. A click reports the catalog's id
 * to the listener. This version's twin of ui.promotion.BlaetterkatalogCardView, bound by
 * BlaetterkatalogCardView_ViewBinding.
 */
public class BlaetterkatalogCardView extends MaterialCardView {

    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.period)
    TextView periodTextView;
    @BindView(R.id.title)
    TextView titleTextView;

    @Nullable
    private Consumer<Long> catalogSelectedListener;
    @Nullable
    private Catalog catalog;

    public BlaetterkatalogCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this card. The bind call
        // has to come after this line, because it looks up the three ids among those children.
        LayoutInflater.from(context).inflate(R.layout.blaetterkatalog_card_view_legacy, this, true);
        ButterKnife.bind(this, this);
        setOnClickListener(view -> {
            // A click before both a listener and a catalog are set does nothing.
            if (catalogSelectedListener != null && catalog != null) {
                catalogSelectedListener.accept(catalog.getId());
            }
        });
    }

    public void setOnCatalogSelectedListener(@Nullable Consumer<Long> listener) {
        this.catalogSelectedListener = listener;
    }

    /**
     * The same listener under the name the overview's single catalog row uses.
     */
    public void setCatalogSelectionListener(@Nullable Consumer<Long> listener) {
        setOnCatalogSelectedListener(listener);
    }

    public void setCatalog(@NonNull Catalog catalog) {
        this.catalog = catalog;
        titleTextView.setText(catalog.getName());
        // The period is shown only when both dates exist; otherwise it is cleared so that a reused
        // card does not keep the old period.
        if (catalog.getInStoresFrom() != null && catalog.getInStoresUntil() != null) {
            periodTextView.setText(PromotionPresenter.formatValidity(getContext(),
                    catalog.getInStoresFrom(), catalog.getInStoresUntil()));
        } else {
            periodTextView.setText(null);
        }
        // A null or empty URL clears the image instead of loading one.
        if (!TextUtils.isEmpty(catalog.getImageUrl())) {
            Picasso.get().load(catalog.getImageUrl()).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
