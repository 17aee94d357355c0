/*
 * injectMembers takes one value from each provider per call and passes it to a static setter, the
 * image loader first, then the deeplink handler. The setters write the fields directly, so those
 * BannerView fields must be at least package-visible. A repeated injectMembers call asks both
 * providers again, which may give new objects for unscoped bindings.
 */
package de.ralmetra.app.android.ui.banner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

import javax.inject.Provider;

/**
 * Sets BannerView's two @Inject fields (imageLoaderWithCoil, deeplinkHandler).
 */
@QualifierMetadata
@DaggerGenerated
public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  public BannerView_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  /**
   * create() only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BannerView> create(
      Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new BannerView_MembersInjector(imageLoaderWithCoilProvider, deeplinkHandlerProvider);
  }

  @Override
  public void injectMembers(BannerView instance) {
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
  }

  /**
   * The setters are public and static, so a caller that already holds a value can set one field
   * without building an injector. The annotation records which field is written.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.banner.BannerView.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(BannerView instance,
      ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.banner.BannerView.deeplinkHandler")
  public static void injectDeeplinkHandler(BannerView instance, DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
}
