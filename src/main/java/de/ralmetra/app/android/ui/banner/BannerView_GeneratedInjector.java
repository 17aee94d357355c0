package de.ralmetra.app.android.ui.banner;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface BannerView_GeneratedInjector {
    void inject(BannerView bannerView);
}
