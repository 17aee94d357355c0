package de.ralmetra.app.android.ui.shared;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface PromotionsCatalogFragment_GeneratedInjector {
    void inject(PromotionsCatalogFragment promotionsCatalogFragment);
}
