/*
 * Creates PrivacyPolicyPresenter instances for injection. The factory keeps one provider per
 * constructor argument, and get() resolves all three and passes them to the constructor. Nothing
 * is cached, so each get() returns a new presenter. newInstance builds one directly from
 * dependencies that are already resolved.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.business.PrivacyController;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
    private final Provider<LegalNoteManager> legalNoteManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<PrivacyController> privacyControllerProvider;

    public PrivacyPolicyPresenter_Factory(Provider<LegalNoteManager> legalNoteManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<PrivacyController> privacyControllerProvider) {
      this.legalNoteManagerProvider = legalNoteManagerProvider;
      this.accountManagerProvider = accountManagerProvider;
      this.privacyControllerProvider = privacyControllerProvider;
    }

    @Override
    public PrivacyPolicyPresenter get() {
      // The arguments are resolved in the order of the constructor's parameters: legal note
      // manager, account manager, privacy controller.
      return newInstance(legalNoteManagerProvider.get(), accountManagerProvider.get(), privacyControllerProvider.get());
    }

    public static PrivacyPolicyPresenter_Factory create(Provider<LegalNoteManager> legalNoteManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<PrivacyController> privacyControllerProvider) {
      // Only stores the providers; no dependency is resolved until get() runs.
      return new PrivacyPolicyPresenter_Factory(legalNoteManagerProvider, accountManagerProvider, privacyControllerProvider);
    }

    public static PrivacyPolicyPresenter newInstance(LegalNoteManager legalNoteManager, AccountManager accountManager, PrivacyController privacyController) {
        // Uses the presenter's constructor directly, so a change to that constructor's parameters
        // has to be reflected here and in get().
        return new PrivacyPolicyPresenter(legalNoteManager, accountManager, privacyController);
    }
}
