package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;

import java.util.List;

public interface BannerPresenter {

    /**
     * Turns the given stored banners into display models. The argument holds Banner entities and
     * must not be null.
     */
    List<BannerDisplayModel> createDisplayModels(@NonNull Iterable<Banner> coupons);

}
