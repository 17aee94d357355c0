package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;

@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {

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
