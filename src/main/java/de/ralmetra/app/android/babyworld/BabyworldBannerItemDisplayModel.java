/*
 * Immutable list item that carries a group of banners together with their slot.
 * BabyworldBannerViewHolder shows it as a gallery for PRIMARY and one by one for SECONDARY.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.banner.BannerDisplayModel;

public class BabyworldBannerItemDisplayModel implements BabyworldItemDisplayModel {
    /**
     * SECONDARY banners also control the holder's secondaryView, which PRIMARY banners always
     * hide.
     */
    public enum Position {
        PRIMARY, SECONDARY
    }
    private final Iterable<BannerDisplayModel> banners;
    private final Position position;

    BabyworldBannerItemDisplayModel(@NonNull final Iterable<BannerDisplayModel> banners, @NonNull final Position position) {
        this.position = position;
        this.banners = banners;
    }

    public Iterable<BannerDisplayModel> getBanners() {
        return banners;
    }

    public Position getPosition() {
        return position;
    }

    @Override
    public int getViewType() {
        // A fixed type code that separates banner rows from the other item models here, which
        // return 1, 5 or 7.
        return 6;
    }
}
