package de.ralmetra.app.android.ui.promotion;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated injector for ImageGalleryAdapter.picasso. The field must stay non-private for
 * the direct assignment in injectPicasso.
 */
@QualifierMetadata
@DaggerGenerated
public final class ImageGalleryAdapter_MembersInjector implements MembersInjector<ImageGalleryAdapter> {
  private final Provider<Picasso> picassoProvider;

  public ImageGalleryAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(ImageGalleryAdapter instance) {
    // Reads the provider on every injection; sharing depends on the provider's scope.
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter.picasso")
  public static void injectPicasso(ImageGalleryAdapter instance, Picasso picasso) {
    // This ImageGalleryAdapter version loads through coil and has no picasso field, so there is
    // nothing to set; kept because DaggerDIComponent.injectImageGalleryAdapter still calls it.
  }
}
