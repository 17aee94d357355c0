package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.ui.banner.BannerViewController;

@DaggerGenerated
public final class BannerViewControllerFactory_Impl implements BannerViewControllerFactory {

    @Override
    public final BannerViewController create(Iterable bannerViews) {
        throw null;
    }
}
