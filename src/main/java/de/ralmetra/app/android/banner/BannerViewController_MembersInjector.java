package de.ralmetra.app.android.banner;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.scanandgo.SGController;

/**
 * Generated field injector. It writes straight to package-visible fields, so those fields must not
 * become private. It also holds setters for BannerView fields, as their signatures show.
 */
@DaggerGenerated
public final class BannerViewController_MembersInjector implements MembersInjector<BannerViewController> {
  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerView.deepLinkHandler")
  public static void injectDeepLinkHandler(BannerView instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerViewController.keyValueRepository")
  public static void injectKeyValueRepository(BannerViewController instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerView.picasso")
  public static void injectPicasso(BannerView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerViewController.sgController")
  public static void injectSgController(BannerViewController instance, SGController sgController) {
    instance.sgController = sgController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerViewController.timeProvider")
  public static void injectTimeProvider(BannerViewController instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
