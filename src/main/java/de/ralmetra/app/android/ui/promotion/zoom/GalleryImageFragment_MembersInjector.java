package de.ralmetra.app.android.ui.promotion.zoom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryImageFragment_MembersInjector implements MembersInjector<GalleryImageFragment> {
  // Writes the field directly from this package, so imageLoaderWithCoil cannot be private.
  public static void injectImageLoader(GalleryImageFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }
}
