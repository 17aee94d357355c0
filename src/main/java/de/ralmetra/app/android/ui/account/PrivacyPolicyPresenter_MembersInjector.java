/*
 * Fills the three injectable fields of a PrivacyPolicyPresenter that already exists. The
 * constructor, or create, keeps one Provider per dependency. injectMembers asks each provider for
 * an instance and hands it to the static setter for that field. The static setters assign one
 * field each and can also be called on their own to set a single dependency without providers.
 */
package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PrivacyController;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyPolicyPresenter_MembersInjector implements MembersInjector<PrivacyPolicyPresenter> {
  // Providers are stored rather than instances, so every injectMembers call fetches again; whether
  // that yields a shared or a new object depends on how each provider was bound.
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  public PrivacyPolicyPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<PrivacyController> privacyControllerProvider, Provider<LegalNoteManager> legalNoteManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
  }

  // Static factory that does the same as the public constructor.
  public static MembersInjector<PrivacyPolicyPresenter> create(Provider<AccountManager> accountManagerProvider, Provider<PrivacyController> privacyControllerProvider, Provider<LegalNoteManager> legalNoteManagerProvider) {
    return new PrivacyPolicyPresenter_MembersInjector(accountManagerProvider, privacyControllerProvider, legalNoteManagerProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyPresenter instance) {
    // Fields are set in this order: account manager, privacy controller, legal note manager. If a
    // provider throws, the fields before it are already assigned and the later ones stay unset.
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrivacyController(instance, privacyControllerProvider.get());
    injectLegalNoteManager(instance, legalNoteManagerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.PrivacyPolicyPresenter.accountManager")
  public static void injectAccountManager(PrivacyPolicyPresenter instance,
      AccountManager accountManager) {
    // Writes the field directly, so the field must be visible within this package; a null argument
    // is stored as is.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.PrivacyPolicyPresenter.privacyController")
  public static void injectPrivacyController(PrivacyPolicyPresenter instance,
      PrivacyController privacyController) {
    instance.privacyController = privacyController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.PrivacyPolicyPresenter.legalNoteManager")
  public static void injectLegalNoteManager(PrivacyPolicyPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }
}
