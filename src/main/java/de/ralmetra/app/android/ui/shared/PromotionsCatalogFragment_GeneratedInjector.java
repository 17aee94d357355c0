/*
 * Hilt entry point in the fragment component. Hilt_PromotionsCatalogFragment casts its component
 * to this type to inject a PromotionsCatalogFragment on attach.
 */
package de.ralmetra.app.android.ui.shared;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PromotionsCatalogFragment.class)
public interface PromotionsCatalogFragment_GeneratedInjector {
    void inject(PromotionsCatalogFragment promotionsCatalogFragment);
}
