/*
 * Static helpers that each assign one dependency to one field of a wallet fragment, activity or
 * adapter; each InjectedFieldSignature names the field it sets. injectMembers leaves the instance
 * untouched, so fields are set only through these helpers.
 */
package de.ralmetra.app.android.wallet;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.model.PrivacyController;
import de.ralmetra.app.android.scanandgo.SGController;

@DaggerGenerated
public final class ActivatedBaseCouponsFragment_MembersInjector
    implements MembersInjector<ActivatedBaseCouponsFragment> {
  /**
   * Does nothing with the instance; none of its fields are assigned here.
   */
  @Override
  public void injectMembers(ActivatedBaseCouponsFragment instance) {}

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.PackageAdapter.picasso")
  public static void injectPicasso(PackageAdapter instance,
      Picasso picasso) {
    // Plain field writes with no null check, so a null dependency is stored as null.
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.WalletActivity.privacyController")
  public static void injectPrivacyController(WalletActivity instance,
      PrivacyController privacyController) {
    instance.privacyController = privacyController;
  }

  /**
   * Two helpers each set a profileManager field, on ActivatedCouponsFragment and on
   * WalletActivity; the name prefix tells which.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.wallet.ActivatedCouponsFragment.profileManager")
  public static void injectFragmentProfileManager(ActivatedCouponsFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.WalletActivity.profileManager")
  public static void injectActivityProfileManager(WalletActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.WalletActivity.sgController")
  public static void injectSgController(WalletActivity instance, SGController sgController) {
    instance.sgController = sgController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.WalletActivity.viewModelFactory")
  public static void injectViewModelFactory(WalletActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the walletManager that ActivatedBaseCouponsFragment uses for sync and that subclasses
   * such as ActivatedCampaignsFragment use for loading and change streams.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.wallet.ActivatedBaseCouponsFragment.walletManager")
  public static void injectFragmentWalletManager(ActivatedBaseCouponsFragment instance,
      WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.WalletActivity.walletManager")
  public static void injectActivityWalletManager(WalletActivity instance,
      WalletManager walletManager) {
    instance.walletManager = walletManager;
  }
}
