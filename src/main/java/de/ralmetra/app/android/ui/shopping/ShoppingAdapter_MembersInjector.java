/*
 * Fills four fields of a ShoppingAdapter: account info, a Picasso image loader, SharedPreferences
 * and a World. The constructor or create stores one provider per field; injectMembers pulls a
 * value from each provider and passes it to the matching static setter. The setters assign fields
 * directly, so they can also be called on their own to set a single dependency.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.system.World;

@DaggerGenerated
@QualifierMetadata
public final class ShoppingAdapter_MembersInjector implements MembersInjector<ShoppingAdapter> {
  /**
   * Providers are stored instead of values so each injection reads them anew; whether that gives a
   * shared or a new object depends on the provider's binding.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<World> worldProvider;

  public ShoppingAdapter_MembersInjector(Provider<AccountInfo> accountInfoProvider,
      Provider<Picasso> picassoProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<World> worldProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.picassoProvider = picassoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.worldProvider = worldProvider;
  }

  public static MembersInjector<ShoppingAdapter> create(Provider<AccountInfo> accountInfoProvider,
      Provider<Picasso> picassoProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<World> worldProvider) {
    return new ShoppingAdapter_MembersInjector(accountInfoProvider, picassoProvider,
        sharedPreferencesProvider, worldProvider);
  }

  @Override
  public void injectMembers(ShoppingAdapter instance) {
    // Assignment runs accountInfo, picasso, sharedPreferences, world; a provider that throws
    // leaves the later fields unset while the earlier ones stay assigned.
    injectAccountInfo(instance, accountInfoProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectWorld(instance, worldProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.accountInfo")
  public static void injectAccountInfo(ShoppingAdapter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.picasso")
  public static void injectPicasso(ShoppingAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Stores the given SharedPreferences as is; no null check happens here.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.sharedPreferences")
  public static void injectSharedPreferences(ShoppingAdapter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Assigns the world field directly, like the other three setters.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.world")
  public static void injectWorld(ShoppingAdapter instance, World world) {
    instance.world = world;
  }
}
