package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.PrivacyController;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
    @Override
    public final PrivacyPolicyPresenter get() {
        throw null;
    }

    /**
     * Builds the presenter from its three dependencies in constructor order: legal notes, account,
     * privacy controller.
     */
    public static PrivacyPolicyPresenter newInstance(LegalNoteManager legalNoteManager, AccountManager accountManager, PrivacyController privacyController) {
        return new PrivacyPolicyPresenter(legalNoteManager, accountManager, privacyController);
    }
}
