/*
 * Implements Dagger's MembersInjector for AddressPresenter. It holds one Provider per injected
 * field, and when injectMembers runs it takes a value from each Provider and writes that value
 * straight into the presenter's package-visible field. The static inject methods can also be
 * called on their own to set a single field.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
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
public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  // One provider per @Inject field of AddressPresenter, fixed at construction.
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracking> trackingProvider;

  public AddressPresenter_MembersInjector(Provider<AccountInfo> accountInfoProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<Tracking> trackingProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    // get is called on each provider at every injection, so each presenter receives whatever
    // instance its provider yields at that moment; the four fields are set in declaration order.
    injectAccountInfo(instance, accountInfoProvider.get());
    injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

  // Factory form of the constructor, taking the four providers in the same order.
  public static MembersInjector<AddressPresenter> create(Provider<AccountInfo> accountInfoProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<Tracking> trackingProvider) {
    return new AddressPresenter_MembersInjector(accountInfoProvider, legalNoteManagerProvider, accountManagerProvider, trackingProvider);
  }

  // Plain field assignment, which works only because the target field is not private; the
  // annotation names the field that this method fills.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter.accountInfo")
  public static void injectAccountInfo(AddressPresenter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter.legalNoteManager")
  public static void injectLegalNoteManager(AddressPresenter instance, LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter.accountManager")
  public static void injectAccountManager(AddressPresenter instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter.tracking")
  public static void injectTracking(AddressPresenter instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
