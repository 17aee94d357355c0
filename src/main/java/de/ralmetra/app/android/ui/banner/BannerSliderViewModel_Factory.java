/*
 * Builds BannerSliderViewModel objects for Dagger from a GetContent provider. get() resolves the
 * provider on every call and passes the result to newInstance, which only calls the constructor,
 * so each get() returns a new ViewModel. create() only stores the provider, so nothing is resolved
 * until the first get().
 */
package de.ralmetra.app.android.ui.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.banner.GetContent;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BannerSliderViewModel_Factory implements Factory<BannerSliderViewModel> {
  private final Provider<GetContent> contentUseCaseProvider;

  public BannerSliderViewModel_Factory(Provider<GetContent> contentUseCaseProvider) {
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  @Override
  public BannerSliderViewModel get() {
    return newInstance(contentUseCaseProvider.get());
  }

  public static BannerSliderViewModel_Factory create(Provider<GetContent> contentUseCaseProvider) {
    return new BannerSliderViewModel_Factory(contentUseCaseProvider);
  }

  // Usable without any provider when a GetContent is already at hand.
  public static BannerSliderViewModel newInstance(GetContent contentUseCase) {
    return new BannerSliderViewModel(contentUseCase);
  }
}
