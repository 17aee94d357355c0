/*
 * Binds a banner row. It passes the model's banners to BannerView in gallery or one-by-one mode
 * and toggles a secondary view from the callback that reports whether a banner was shown. The
 * banners last shown are remembered, so rebinding with an equal iterable skips calling BannerView
 * again, but the container and secondary view references are refreshed on every bind.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.banner.BannerDisplayModel;
import de.ralmetra.app.android.banner.BannerView;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.databinding.BabyworldBannerViewBinding;

import java.util.Objects;

public class BabyworldBannerViewHolder extends GenericViewHolder {

    /**
     * Compared with Objects.equals on each bind. It starts null, so the first bind always shows
     * banners.
     */
    private Iterable<BannerDisplayModel> banners;
    private ViewGroup bannerContainer;
    private View secondaryView;

    BabyworldBannerViewHolder(final View itemView) {
        super(itemView);
    }

    @Override protected void onBind(final Object model) {
        final BabyworldBannerItemDisplayModel babyworldBannerItemDisplayModel = (BabyworldBannerItemDisplayModel) model;
        // The binding is rebuilt from itemView on every bind, which keeps the view fields valid
        // for updateVisibility even when BannerView is skipped.
        final BabyworldBannerViewBinding binding = BabyworldBannerViewBinding.bind(itemView);
        bannerContainer = binding.bannerContainer;
        secondaryView = binding.secondaryView;
        if (!Objects.equals(this.banners, babyworldBannerItemDisplayModel.getBanners())) {
            banners = babyworldBannerItemDisplayModel.getBanners();
            BannerView.Mode mode = BannerView.Mode.GALLERY;
            if (babyworldBannerItemDisplayModel.getPosition() == BabyworldBannerItemDisplayModel.Position.SECONDARY) {
                mode = BannerView.Mode.ONE_BY_ONE;
            }
            // The callback captures this bind's model, so its position decides the secondaryView
            // visibility when BannerView reports back.
            BannerView.show(banners, bannerContainer, bannerShown -> updateVisibility(babyworldBannerItemDisplayModel, bannerShown), mode);
        }
    }

    /**
     * secondaryView is shown only for SECONDARY banners when the callback passes false. PRIMARY
     * banners always hide it. bannerShown is unboxed, so it must not be null.
     */
    public void updateVisibility(BabyworldBannerItemDisplayModel model, Boolean bannerShown) {
        final int visibility = model.getPosition() == BabyworldBannerItemDisplayModel.Position.SECONDARY && !bannerShown
                ? View.VISIBLE
                : View.GONE;
        secondaryView.setVisibility(visibility);
    }
}
