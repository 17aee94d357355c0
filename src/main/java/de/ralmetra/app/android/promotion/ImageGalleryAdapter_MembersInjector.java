package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ImageGalleryAdapter_MembersInjector implements MembersInjector<ImageGalleryAdapter> {
  /**
   * Calling this leaves picasso as the constructor set it.
   */
  @Override
  public void injectMembers(ImageGalleryAdapter instance) {
    // The adapter is injected through the app component in its constructor.
  }
}
