/*
 * Fills the two injected fields of a SearchResultsView, the family-and-friends repository and the
 * image loader, from providers. injectMembers asks each provider for a value on every call and
 * writes it straight into the public field, repository first, then image loader. The static create
 * method builds the injector, and the static per-field methods let each field be set on its own.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import javax.inject.Provider;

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
public final class SearchResultsView_MembersInjector implements MembersInjector<SearchResultsView> {
  // Providers are kept rather than values, so each injectMembers call gets whatever the provider
  // returns at that moment.
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public SearchResultsView_MembersInjector(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SearchResultsView instance) {
    // Both steps are plain field writes, so neither depends on the other having run.
    injectFamilyAndFriendsRepository(instance, familyAndFriendsRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SearchResultsView> create(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new SearchResultsView_MembersInjector(familyAndFriendsRepositoryProvider, imageLoaderProvider);
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.SearchResultsView.familyAndFriendsRepository")
  public static void injectFamilyAndFriendsRepository(SearchResultsView instance, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.SearchResultsView.imageLoader")
  public static void injectImageLoader(SearchResultsView instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
