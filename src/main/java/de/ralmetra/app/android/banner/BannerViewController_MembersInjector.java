/*
 * Dagger-generated member injector for BannerViewController. It holds one Provider per injected
 * field, and injectMembers takes a value from each provider and assigns it straight to the
 * controller's package-visible fields. Its public static setters also cover BannerView's
 * deepLinkHandler and picasso fields. BannerView_MembersInjector calls those setters instead of
 * defining its own.
 */
package de.ralmetra.app.android.banner;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.scanandgo.SGController;

import javax.inject.Provider;

@DaggerGenerated
public final class BannerViewController_MembersInjector implements MembersInjector<BannerViewController> {
  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<SGController> sgControllerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public BannerViewController_MembersInjector(Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<SGController> sgControllerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.sgControllerProvider = sgControllerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<BannerViewController> create(Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<SGController> sgControllerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new BannerViewController_MembersInjector(keyValueRepositoryProvider, sgControllerProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(BannerViewController instance) {
    // Calls get on each provider every time it runs. Whether a new object comes back depends on
    // how the provider is scoped.
    injectKeyValueRepository(instance, keyValueRepositoryProvider.get());
    injectSgController(instance, sgControllerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  /**
   * The annotation names the fully qualified field each setter writes. Here that is a BannerView
   * field, even though this class injects BannerViewController.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerView.deepLinkHandler")
  public static void injectDeepLinkHandler(BannerView instance, DeepLinkHandler deepLinkHandler) {
    // Direct assignment only works because the target fields are non-private and in this package.
    instance.deepLinkHandler = deepLinkHandler;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.banner.BannerViewController.keyValueRepository")
  public static void injectKeyValueRepository(BannerViewController instance,
      KeyValueRepository keyValueRepository) {
    // Runs as part of injectMembers, before the controller's constructor builds its filter from
    // this field.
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
