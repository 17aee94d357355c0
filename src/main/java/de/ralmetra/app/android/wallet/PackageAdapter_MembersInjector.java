/*
 * Dagger-generated injector that sets PackageAdapter's picasso field from a Provider.
 * injectMembers fetches a Picasso from the provider on each call and writes it through
 * injectPicasso; create is a factory that does the same as the constructor.
 */
package de.ralmetra.app.android.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import com.squareup.picasso.Picasso;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class PackageAdapter_MembersInjector implements MembersInjector<PackageAdapter> {
  private final Provider<Picasso> picassoProvider;

  public PackageAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(PackageAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static MembersInjector<PackageAdapter> create(Provider<Picasso> picassoProvider) {
    return new PackageAdapter_MembersInjector(picassoProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.PackageAdapter.picasso")
  public static void injectPicasso(PackageAdapter instance, Picasso picasso) {
    // Writes the package-visible field directly, which only works because the injector sits in the
    // adapter's package.
    instance.picasso = picasso;
  }
}
