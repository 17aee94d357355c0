/*
 * Assigns RegistrationManager's profileManager, newsletterManager, sessionDelegate and
 * accountManager fields for Dagger. There is one static method per field, and each writes its
 * argument straight into the field of the given instance. Those fields must therefore be reachable
 * from this package for the assignments to compile.
 */
package de.ralmetra.app.android.business.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationManager_MembersInjector implements MembersInjector<RegistrationManager> {
  @Override
  public void injectMembers(RegistrationManager instance) {
  }

  /**
   * The annotation names the field that the method below writes. Each inject method is a single
   * assignment with no null check, so a null argument is stored as null.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.business.account.RegistrationManager.profileManager")
  public static void injectProfileManager(RegistrationManager instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.business.account.RegistrationManager.newsletterManager")
  public static void injectNewsletterManager(RegistrationManager instance,
      NewsletterManager newsletterManager) {
    instance.newsletterManager = newsletterManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.business.account.RegistrationManager.sessionDelegate")
  public static void injectSessionDelegate(RegistrationManager instance,
      SessionDelegate sessionDelegate) {
    instance.sessionDelegate = sessionDelegate;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.business.account.RegistrationManager.accountManager")
  public static void injectAccountManager(RegistrationManager instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
