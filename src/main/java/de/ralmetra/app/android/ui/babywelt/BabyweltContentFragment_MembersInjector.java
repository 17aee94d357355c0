/*
 * Fills the imageLoader field of a BabyweltContentFragment with the ImageLoaderWithCoil the
 * provider returns, asking the provider again on every injectMembers call.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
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
public final class BabyweltContentFragment_MembersInjector implements MembersInjector<BabyweltContentFragment> {
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public BabyweltContentFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(BabyweltContentFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Static shortcut for the constructor, typed as the MembersInjector interface.
  public static MembersInjector<BabyweltContentFragment> create(Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new BabyweltContentFragment_MembersInjector(imageLoaderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltContentFragment.imageLoader")
  public static void injectImageLoader(BabyweltContentFragment instance, ImageLoaderWithCoil imageLoader) {
    // Direct field write, so imageLoader must stay non-private and non-final; the annotation
    // records which field is set.
    instance.imageLoader = imageLoader;
  }
}
