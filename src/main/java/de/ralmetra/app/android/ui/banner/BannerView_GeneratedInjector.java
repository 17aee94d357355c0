/*
 * Entry point installed in the ViewComponent; Hilt_BannerView casts its view component to this
 * type and calls inject(this) once.
 */
package de.ralmetra.app.android.ui.banner;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = BannerView.class
)
@GeneratedEntryPoint
public interface BannerView_GeneratedInjector {
    void inject(BannerView bannerView);
}
