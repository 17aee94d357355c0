/*
 * Shows the banner row of the baby club list inside a RecyclerView item. bind reads the view
 * binding from the item view, picks a display mode from the model's position and hands the
 * banners, the mode and the controller factory to BannerView.displayAll, which fills the banner
 * layout. The last banners shown are kept in bannerItems, so a later bind with equal banners
 * leaves the views as they are.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import de.ralmetra.app.android.databinding.BabyworldBannerViewBinding;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.banner.BannerView;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

import java.util.Objects;
import java.util.function.Supplier;

public class BabyweltBannerViewHolder extends GenericViewHolder<BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel> {
    public static final int NONE = 0;
    public final BannerViewControllerFactory bannerViewControllerFactory;
    /**
     * Must supply a Bundle, because the gallery position saver casts what it returns.
     */
    public final Supplier<Parcelable> scrollPositionSupplier;
    public View bannerContainer;
    /**
     * Last banners passed to displayAll; it is null until the first bind with non-null banners, so
     * a model with null banners on a fresh holder draws nothing.
     */
    public Iterable bannerItems;

    public BabyweltBannerViewHolder(BabyworldBannerViewBinding binding, BannerViewControllerFactory bannerViewControllerFactory, Supplier<Parcelable> scrollPositionSupplier) {
        super(binding);
        this.bannerViewControllerFactory = bannerViewControllerFactory;
        this.scrollPositionSupplier = scrollPositionSupplier;
    }

    @Override
    public final void bind(ListItem item) {
        final BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel model = (BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel)item;
        final BabyworldBannerViewBinding binding = BabyworldBannerViewBinding.bind(this.itemView);
        final FrameLayout parentView = binding.bannerLayout;
        this.bannerContainer = binding.bannerContainer;
        // only rebuild the banners when the shown items changed
        if (!Objects.equals(this.bannerItems, model.getBanners())) {
            this.bannerItems = model.getBanners();
            final BannerView.Mode mode;
            // SECONDARY rows show banners one at a time; every other position uses the gallery,
            // which needs a saver for its scroll state.
            if (model.getPosition() == BabyweltItemDisplayModel.BabyweltBannerItemDisplayModel.Position.SECONDARY) {
                mode = new BannerView.Mode.OneByOne(null);
            } else {
                // The adapter position is the saver's key, so each gallery row keeps its own
                // state; for example, row 3 uses "3".
                final String stringToken = String.valueOf(this.getBindingAdapterPosition());
                final BannerView.Mode.Gallery.RecyclerViewPositionSaver positionSaver
                        = new BannerView.Mode.Gallery.RecyclerViewPositionSaver(stringToken, () -> (Bundle) this.scrollPositionSupplier.get());
                mode = new BannerView.Mode.Gallery(null, null, positionSaver);
            }
            // The gallery saves and restores its scroll position itself through the mode's
            // positionSaver (as BannerSliderAdapter does), so nothing is left for this callback.
            BannerView.Companion.displayAll(this.bannerItems, parentView, new BabyweltBannerVisibilityConsumer(this, model), mode,  bannerViewControllerFactory, it -> {
            });
        }
    }
}
