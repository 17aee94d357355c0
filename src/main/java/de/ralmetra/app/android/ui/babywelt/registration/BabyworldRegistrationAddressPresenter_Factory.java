/*
 * Dagger factory that builds a BabyworldRegistrationAddressPresenter. It creates the object
 * through the no-argument constructor and then fills its four injected fields from the providers
 * it was given. Each get call returns a new presenter; create and newInstance are the static entry
 * points for the component.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

@ScopeMetadata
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
public final class BabyworldRegistrationAddressPresenter_Factory implements Factory<BabyworldRegistrationAddressPresenter> {
  // One provider per injected field; each is asked once per get call.
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<Tracking> trackingProvider;

  public BabyworldRegistrationAddressPresenter_Factory(Provider<AccountInfo> accountInfoProvider, Provider<AccountManager> accountManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<Tracking> trackingProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.trackingProvider = trackingProvider;
  }

  // Construction comes first and injection second, in the order account info, account manager,
  // legal notes, tracking; the fields stay null between the two steps.
  @Override
  public BabyworldRegistrationAddressPresenter get() {
    BabyworldRegistrationAddressPresenter instance = newInstance();
    BabyworldRegistrationAddressPresenter_MembersInjector.injectAccountInfo(instance, accountInfoProvider.get());
    BabyworldRegistrationAddressPresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BabyworldRegistrationAddressPresenter_MembersInjector.injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    BabyworldRegistrationAddressPresenter_MembersInjector.injectTracking(instance, trackingProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is resolved until get runs.
  public static BabyworldRegistrationAddressPresenter_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<AccountManager> accountManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<Tracking> trackingProvider) {
    return new BabyworldRegistrationAddressPresenter_Factory(accountInfoProvider, accountManagerProvider, legalNoteManagerProvider, trackingProvider);
  }

  // Constructs without injection, so the caller must fill all four fields itself.
  public static BabyworldRegistrationAddressPresenter newInstance() {
    return new BabyworldRegistrationAddressPresenter();
  }
}
