package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.tracking.Tracking;

/**
 * newInstance sets the four dependencies as public fields after construction. submitAddress needs
 * accountManager and accountInfo, and a success response needs legalNoteManager and tracking.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyworldRegistrationAddressPresenter_Factory implements Factory<BabyworldRegistrationAddressPresenter> {
  @Override
  public final BabyworldRegistrationAddressPresenter get() {
    throw null;
  }

  public static BabyworldRegistrationAddressPresenter newInstance(AccountInfo accountInfo,
      AccountManager accountManager, LegalNoteManager legalNoteManager, Tracking tracking) {
    BabyworldRegistrationAddressPresenter instance = new BabyworldRegistrationAddressPresenter();
    instance.accountInfo = accountInfo;
    instance.accountManager = accountManager;
    instance.legalNoteManager = legalNoteManager;
    instance.tracking = tracking;
    return instance;
  }
}
