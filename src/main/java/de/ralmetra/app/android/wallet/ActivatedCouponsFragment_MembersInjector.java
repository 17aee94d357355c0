/*
 * Dagger-generated injector that fills the profileManager field of ActivatedCouponsFragment.
 * injectMembers asks the provider for a ProfileManager on each call and writes it into the
 * package-visible field through injectProfileManager, which can also be called on its own. create
 * is a factory that does the same as the constructor.
 */
package de.ralmetra.app.android.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import de.ralmetra.app.android.account.ProfileManager;
import javax.inject.Provider;

@DaggerGenerated
public final class ActivatedCouponsFragment_MembersInjector implements MembersInjector<ActivatedCouponsFragment> {
  private final Provider<ProfileManager> profileManagerProvider;

  public ActivatedCouponsFragment_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public void injectMembers(ActivatedCouponsFragment instance) {
    // The provider is asked again on every call; whether it returns the same instance depends on
    // how the binding is scoped.
    injectProfileManager(instance, profileManagerProvider.get());
  }

  public static MembersInjector<ActivatedCouponsFragment> create(Provider<ProfileManager> profileManagerProvider) {
    return new ActivatedCouponsFragment_MembersInjector(profileManagerProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.wallet.ActivatedCouponsFragment.profileManager")
  public static void injectProfileManager(ActivatedCouponsFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
