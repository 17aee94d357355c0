/*
 * Dagger member injector for BannerView. It stores providers for a DeepLinkHandler and a Picasso
 * instance, and on each injectMembers call it fetches one of each and assigns them into the view's
 * fields.
 */
package de.ralmetra.app.android.banner;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.core.DeepLinkHandler;

import javax.inject.Provider;

/**
 * Its field setters are among those of BannerViewController_MembersInjector.
 */
@DaggerGenerated
public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<Picasso> picassoProvider;

  public BannerView_MembersInjector(Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<Picasso> picassoProvider) {
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<BannerView> create(Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<Picasso> picassoProvider) {
    // Static factory equivalent to calling the constructor with the same two providers.
    return new BannerView_MembersInjector(deepLinkHandlerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(BannerView instance) {
    // Both fields are written directly, so the view has them as soon as injectMembers returns.
    BannerViewController_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BannerViewController_MembersInjector.injectPicasso(instance, picassoProvider.get());
  }
}
