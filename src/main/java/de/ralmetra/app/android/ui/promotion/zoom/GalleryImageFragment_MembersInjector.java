/*
 * Copies an ImageLoaderWithCoil from a provider into GalleryImageFragment's imageLoaderWithCoil
 * field. injectMembers asks the provider for a value on every call and passes it to the static
 * setter. Callers that already hold a loader can use the setter on its own.
 */
package de.ralmetra.app.android.ui.promotion.zoom;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of GalleryImageFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GalleryImageFragment_MembersInjector implements MembersInjector<GalleryImageFragment> {
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public GalleryImageFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  public static MembersInjector<GalleryImageFragment> create(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new GalleryImageFragment_MembersInjector(imageLoaderWithCoilProvider);
  }

  @Override
  public void injectMembers(GalleryImageFragment instance) {
    // Calls get() once per injection, so whether fragments share one loader depends on how the
    // provider's binding is scoped.
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.zoom.GalleryImageFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(GalleryImageFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    // Assigns the field directly, so the field must be non-private and reachable from this
    // package.
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
