package de.ralmetra.app.android.ui.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PromotionsCatalogFragment_MembersInjector implements MembersInjector<PromotionsCatalogFragment> {
    public PromotionsCatalogFragment_MembersInjector() {
    }
}
