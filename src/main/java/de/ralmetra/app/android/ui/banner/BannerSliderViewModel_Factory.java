package de.ralmetra.app.android.ui.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerSliderViewModel_Factory implements Factory<BannerSliderViewModel> {
    @Override
    public final BannerSliderViewModel get() {
        throw null;
    }
}
