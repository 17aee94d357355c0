/*
 * Dagger injector for PromotionsCatalogFragment's single field, getPromotionCatalog. injectMembers
 * resolves a GetPromotionCatalog from the provider on each call. It then writes the value through
 * a static helper, which other Dagger code can also call with a ready value.
 */
package de.ralmetra.app.android.ui.shared;

import de.ralmetra.app.android.domain.shopping.GetPromotionCatalog;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of PromotionsCatalogFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PromotionsCatalogFragment_MembersInjector implements MembersInjector<PromotionsCatalogFragment> {
  // Resolved only inside injectMembers, so each injection asks the provider again.
  private final Provider<GetPromotionCatalog> getPromotionCatalogProvider;

  public PromotionsCatalogFragment_MembersInjector(Provider<GetPromotionCatalog> getPromotionCatalogProvider) {
    this.getPromotionCatalogProvider = getPromotionCatalogProvider;
  }

  public static MembersInjector<PromotionsCatalogFragment> create(Provider<GetPromotionCatalog> getPromotionCatalogProvider) {
    return new PromotionsCatalogFragment_MembersInjector(getPromotionCatalogProvider);
  }

  @Override
  public void injectMembers(PromotionsCatalogFragment instance) {
    injectGetPromotionCatalog(instance, getPromotionCatalogProvider.get());
  }

  // The annotation records which field the helper sets. The helper assigns the field directly,
  // with nothing else.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.PromotionsCatalogFragment.getPromotionCatalog")
  public static void injectGetPromotionCatalog(PromotionsCatalogFragment instance, GetPromotionCatalog getPromotionCatalog) {
    instance.getPromotionCatalog = getPromotionCatalog;
  }
}
