package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

@QualifierMetadata
@DaggerGenerated
public final class BabyweltContentFragment_MembersInjector implements MembersInjector<BabyweltContentFragment> {
  /**
   * Writes the field directly, so imageLoader must stay non-private for injection to reach it.
   */
  public static void setImageLoader(BabyweltContentFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
