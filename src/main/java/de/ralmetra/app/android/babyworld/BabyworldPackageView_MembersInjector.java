/*
 * Sets BabyworldPackageView's imageLoader field from a Picasso provider. injectMembers asks the
 * provider for a Picasso on each call and passes it to the static injectImageLoader, which other
 * injection code can also call directly with an instance it already has.
 */
package de.ralmetra.app.android.babyworld;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger-generated member injector for BabyworldPackageView's image loader.
 */
@DaggerGenerated
public final class BabyworldPackageView_MembersInjector implements MembersInjector<BabyworldPackageView> {
  private final Provider<Picasso> imageLoaderProvider;

  public BabyworldPackageView_MembersInjector(Provider<Picasso> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BabyworldPackageView> create(Provider<Picasso> imageLoaderProvider) {
    return new BabyworldPackageView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BabyworldPackageView instance) {
    // Calls get once per injection, so whether views share one Picasso depends on the provider's
    // scope.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPackageView.imageLoader")
  public static void injectImageLoader(BabyworldPackageView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
