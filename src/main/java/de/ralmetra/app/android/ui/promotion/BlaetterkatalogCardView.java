/*
 * Material card that shows one Catalog. bind fills in the title, a date range and an image, and
 * sets a click listener that passes the catalog id to the handler set by the owning adapter. If no
 * handler has been set, a click only logs a warning.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.R;

import de.ralmetra.app.android.databinding.BlaetterkatalogCardViewContentBinding;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.ui.shared.ImageLoader;
import de.ralmetra.app.android.ui.shared.PixelConverter;
import de.ralmetra.app.android.ui.shared.PixelConverterKt;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.core.java.Consumer;

import java.util.Date;

import timber.log.Timber;

public class BlaetterkatalogCardView extends MaterialCardView {
    private final TextView dateText;
    private final ImageView image;
    private final TextView titleText;
    /**
     * Null until setClickHandler is called; BlaetterkatalogListAdapter sets it once for each view
     * holder.
     */
    private Consumer<Long> clickHandler;

    public BlaetterkatalogCardView(
        @NonNull Context context,
        @Nullable AttributeSet attrs
    ) {
        super(context, attrs, R.attr.materialCardViewStyle);

        BlaetterkatalogCardViewContentBinding binding = BlaetterkatalogCardViewContentBinding.inflate(LayoutInflater.from(context), this);
        this.image = binding.image;
        this.dateText = binding.dateText;
        this.titleText = binding.titleText;

        DIComponentKt.getInjector().injectBlaetterkatalogCardView(this);
    }

    /**
     * Reads the handler at click time, so a handler set after bind still receives clicks.
     */
    public static void onCardClicked(BlaetterkatalogCardView view, Catalog catalog, View clickedView) {
        if (view.clickHandler != null) {
            view.clickHandler.accept(catalog.getId());
        } else {
            Timber.w("No blaetterkatalogClickedHandler set");
        }
    }

    void setClickHandler(Consumer<Long> clickHandler) {
        this.clickHandler = clickHandler;
    }

    void bind(@NonNull Catalog catalog) {
        // The listener captures this catalog, so rebinding a recycled card replaces the previous
        // catalog's listener.
        this.setOnClickListener(v -> onCardClicked(this, catalog, v));

        titleText.setText(catalog.getName());

        Date validFrom = catalog.getInStoresFrom();
        Date validUntil = catalog.getInStoresUntil();
        dateText.setText(
            PromotionPresenter.formatDateRange(getContext(), validFrom, validUntil)
        );
        // Shown after every bind, whatever formatDateRange returns.
        dateText.setVisibility(View.VISIBLE);

        PixelConverter pixelConverter = PixelConverterKt.forView(this);

        // The placeholder shows until the image has loaded.
        // The URL goes in as the loader's template (it holds no size placeholders).
        ImageLoader.Companion.create(0, pixelConverter.dpToPx(88), catalog.getImageUrl())
                .withPlaceholder(de.ralmetra.app.android.R.drawable.blaetterkatalog_card_placeholder)
                .load(image);
    }
}
