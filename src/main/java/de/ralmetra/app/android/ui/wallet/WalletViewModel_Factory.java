/*
 * Dagger factory for WalletViewModel, which takes seven constructor dependencies. get resolves
 * every provider in constructor order and passes the results to newInstance, so each call builds a
 * new view model. ScopeMetadata names no scope, so nothing is cached here. The qualifier metadata
 * lists IoDispatcher as the qualifier used on one of the bindings.
 */
package de.ralmetra.app.android.ui.wallet;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.domain.banner.GetContent;
import de.ralmetra.app.android.domain.wallet.GetWalletContent;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a WalletViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  /**
   * Resolving this provider may construct a QrCodeManager, whose constructor registers for events
   * and can start a QR build.
   */
  private final Provider<QrCodeManager> qrCodeManagerProvider;
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<GetWalletContent> getWalletContentProvider;
  private final Provider<GetContent> getContentProvider;
  /**
   * Supplies the CoroutineDispatcher that is passed last to the view model constructor.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WalletViewModel_Factory(Provider<QrCodeManager> qrCodeManagerProvider, Provider<AccountInfo> accountInfoProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetWalletContent> getWalletContentProvider, Provider<GetContent> getContentProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.qrCodeManagerProvider = qrCodeManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.getWalletContentProvider = getWalletContentProvider;
    this.getContentProvider = getContentProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WalletViewModel get() {
    // All seven providers are resolved before the constructor runs. An exception from any of them
    // means no view model is created. The argument order must match newInstance exactly, because
    // several positions take unrelated types.
    return newInstance(qrCodeManagerProvider.get(), accountInfoProvider.get(), familyAndFriendsRepositoryProvider.get(), userProfileRepositoryProvider.get(), getWalletContentProvider.get(), getContentProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers. Resolution is deferred to get, so create can be called before the
   * dependencies exist.
   */
  public static WalletViewModel_Factory create(Provider<QrCodeManager> qrCodeManagerProvider, Provider<AccountInfo> accountInfoProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetWalletContent> getWalletContentProvider, Provider<GetContent> getContentProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WalletViewModel_Factory(qrCodeManagerProvider, accountInfoProvider, familyAndFriendsRepositoryProvider, userProfileRepositoryProvider, getWalletContentProvider, getContentProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from already resolved instances without going through any provider. This
   * is useful where the dependencies are at hand.
   */
  public static WalletViewModel newInstance(QrCodeManager qrCodeManager, AccountInfo accountInfo, RsmFamilyAndFriendsRepository familyAndFriendsRepository, UserProfileRepository userProfileRepository, GetWalletContent getWalletContent, GetContent getContent, CoroutineDispatcher dispatcher) {
    return new WalletViewModel(qrCodeManager, accountInfo, familyAndFriendsRepository, userProfileRepository, getWalletContent, getContent, dispatcher);
  }
}
