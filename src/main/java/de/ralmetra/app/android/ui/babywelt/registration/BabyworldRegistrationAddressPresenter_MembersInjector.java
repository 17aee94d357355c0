/*
 * Fills the four injected fields of a BabyworldRegistrationAddressPresenter through Dagger.
 * create() or the constructor stores one Provider per dependency. injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which assigns the field
 * directly. Because of that direct assignment, the presenter's fields must be visible within this
 * package. Apart from the providers, the injector keeps no state, so one instance can inject any
 * number of presenters.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BabyworldRegistrationAddressPresenter_MembersInjector implements MembersInjector<BabyworldRegistrationAddressPresenter> {
  // Providers are kept rather than values, so every injection calls get() again; whether that
  // yields a new or a shared object depends on the provider.
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<Tracking> trackingProvider;

  public BabyworldRegistrationAddressPresenter_MembersInjector(Provider<AccountInfo> accountInfoProvider, Provider<AccountManager> accountManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<Tracking> trackingProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.trackingProvider = trackingProvider;
  }

  // Assigns in a fixed order: account info, account manager, legal note manager, tracking. A
  // provider that throws leaves the later fields unset.
  @Override
  public void injectMembers(BabyworldRegistrationAddressPresenter instance) {
    injectAccountInfo(instance, accountInfoProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

  // Factory form of the constructor, taking the same four providers in the same order.
  public static MembersInjector<BabyworldRegistrationAddressPresenter> create(Provider<AccountInfo> accountInfoProvider, Provider<AccountManager> accountManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<Tracking> trackingProvider) {
    return new BabyworldRegistrationAddressPresenter_MembersInjector(accountInfoProvider, accountManagerProvider, legalNoteManagerProvider, trackingProvider);
  }

  // The annotation names the field this method fills; callers can also use the method on its own
  // to set only that field.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter.accountInfo")
  public static void injectAccountInfo(BabyworldRegistrationAddressPresenter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter.accountManager")
  public static void injectAccountManager(BabyworldRegistrationAddressPresenter instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter.legalNoteManager")
  public static void injectLegalNoteManager(BabyworldRegistrationAddressPresenter instance, LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter.tracking")
  public static void injectTracking(BabyworldRegistrationAddressPresenter instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
