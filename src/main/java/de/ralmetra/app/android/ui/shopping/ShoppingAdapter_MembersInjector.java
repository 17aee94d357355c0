package de.ralmetra.app.android.ui.shopping;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.system.World;

/**
 * Sets four ShoppingAdapter fields by direct assignment. Each field must stay non-private and
 * named as in its InjectedFieldSignature.
 */
@DaggerGenerated
@QualifierMetadata
public final class ShoppingAdapter_MembersInjector implements MembersInjector<ShoppingAdapter> {
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.accountInfo")
  public static void injectAccountInfo(ShoppingAdapter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.picasso")
  public static void injectPicasso(ShoppingAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Like the other setters, this only assigns, so the call order among them does not matter.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.sharedPreferences")
  public static void injectSharedPreferences(ShoppingAdapter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingAdapter.world")
  public static void injectWorld(ShoppingAdapter instance, World world) {
    instance.world = world;
  }
}
