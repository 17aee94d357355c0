package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

import javax.inject.Provider;

/**
 * Assigns the fragment's imageLoaderWithCoil field (a lateinit, so as visible as its property), because
 * injectImageLoaderWithCoil writes it directly from this class.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltContentOverviewFragment_MembersInjector implements MembersInjector<BabyweltContentOverviewFragment> {
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public BabyweltContentOverviewFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(BabyweltContentOverviewFragment instance) {
    // The provider is asked again on every injectMembers call; whether that yields a shared
    // instance depends on the binding's scope.
    injectImageLoaderWithCoil(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoaderWithCoil(BabyweltContentOverviewFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }
}
