/*
 * Fills the pushManager and privacyPolicyPresenter fields of a PrivacyPolicyActivity. The
 * constructor and create() only keep the two providers, and nothing is resolved until
 * injectMembers runs. That call takes one value from each provider and passes it to the matching
 * static setter, which writes the field directly.
 */
package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;

@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  /**
   * Resolved once per injectMembers call; whether the same PushManager comes back every time
   * depends on the provider's scope.
   */
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PrivacyPolicyPresenter> privacyPolicyPresenterProvider;

  public PrivacyPolicyActivity_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<PrivacyPolicyPresenter> privacyPolicyPresenterProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.privacyPolicyPresenterProvider = privacyPolicyPresenterProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(Provider<PushManager> pushManagerProvider, Provider<PrivacyPolicyPresenter> privacyPolicyPresenterProvider) {
    return new PrivacyPolicyActivity_MembersInjector(pushManagerProvider, privacyPolicyPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    // The push manager is assigned before the presenter, so if resolving the presenter throws, the
    // push manager field is already set.
    injectPushManager(instance, pushManagerProvider.get());
    injectPrivacyPolicyPresenter(instance, privacyPolicyPresenterProvider.get());
  }


    /**
     * Assigns fields directly, so pushManager and privacyPolicyPresenter must stay non-private on
     * PrivacyPolicyActivity.
     */
    public static void injectPushManager(PrivacyPolicyActivity instance, PushManager pushManager) {
        instance.pushManager = pushManager;
    }

    public static void injectPrivacyPolicyPresenter(PrivacyPolicyActivity instance, PrivacyPolicyPresenter privacyPolicyPresenter) {
        // The static setters can also be called on their own, for example to put test doubles into
        // an activity.
        instance.privacyPolicyPresenter = privacyPolicyPresenter;
    }
}
