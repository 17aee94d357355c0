package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;

@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PrivacyPolicyPresenter> presenter2Provider;

  public PrivacyPolicyActivity_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<PrivacyPolicyPresenter> presenter2Provider) {
    this.pushManagerProvider = pushManagerProvider;
    this.presenter2Provider = presenter2Provider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(Provider<PushManager> pushManagerProvider, Provider<PrivacyPolicyPresenter> presenter2Provider) {
    return new PrivacyPolicyActivity_MembersInjector(pushManagerProvider, presenter2Provider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectPresenter2(instance, presenter2Provider.get());
  }


    /**
     * Assigns fields directly, so pushManager and presenter2 must stay non-private on
     * PrivacyPolicyActivity.
     */
    public static void injectPushManager(PrivacyPolicyActivity instance, PushManager pushManager) {
        instance.pushManager = pushManager;
    }

    public static void injectPresenter2(PrivacyPolicyActivity instance, PrivacyPolicyPresenter presenter2) {
        instance.presenter2 = presenter2;
    }
}
