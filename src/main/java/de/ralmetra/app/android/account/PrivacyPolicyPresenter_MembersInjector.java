/*
 * Dagger MembersInjector that fills PrivacyPolicyPresenter's three @Inject fields: injectMembers
 * takes one instance from each Provider and assigns it. The static inject methods let a component
 * set a single field directly without an injector instance. They write the presenter's
 * package-private fields, so this class must stay in the same package as the presenter.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.model.PrivacyController;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PrivacyPolicyPresenter_MembersInjector implements MembersInjector<PrivacyPolicyPresenter> {

    private final Provider<PrivacyController> privacyControllerProvider;
    private final Provider<LegalNoteManager> legalNoteManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public PrivacyPolicyPresenter_MembersInjector(Provider<PrivacyController> privacyControllerProvider,
                                                  Provider<LegalNoteManager> legalNoteManagerProvider,
                                                  Provider<AccountManager> accountManagerProvider) {
        this.privacyControllerProvider = privacyControllerProvider;
        this.legalNoteManagerProvider = legalNoteManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public void injectMembers(PrivacyPolicyPresenter instance) {
        // Each call asks the providers again, so whether instances are shared or new depends on
        // how the bindings are scoped.
        injectPrivacyController(instance, privacyControllerProvider.get());
        injectLegalNoteManager(instance, legalNoteManagerProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    public static void injectPrivacyController(PrivacyPolicyPresenter instance, PrivacyController privacyController) {
        instance.privacyController = privacyController;
    }

    public static void injectLegalNoteManager(PrivacyPolicyPresenter instance, LegalNoteManager legalNoteManager) {
        instance.legalNoteManager = legalNoteManager;
    }

    public static void injectAccountManager(PrivacyPolicyPresenter instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
