package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultsView_MembersInjector implements MembersInjector<SearchResultsView> {
  // Providers are queried on every injectMembers call, not when the injector is built.
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  public SearchResultsView_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider,
      Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  // Both fields are replaced on each call: the image loader first, then the repository.
  @Override
  public void injectMembers(SearchResultsView instance) {
    SearchResultsView_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchResultsView_MembersInjector.injectFamilyAndFriendsRepository(instance, familyAndFriendsRepositoryProvider.get());
  }

  // Assigns the field directly, which is why the field must not be private.
  public static void injectImageLoader(SearchResultsView instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFamilyAndFriendsRepository(SearchResultsView instance,
      RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }
}
