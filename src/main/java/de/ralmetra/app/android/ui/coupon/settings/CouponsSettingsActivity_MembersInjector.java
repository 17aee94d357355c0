package de.ralmetra.app.android.ui.coupon.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Assigns the presenter that providePresenter returns. A null presenter is stored as given.
 */
@QualifierMetadata
@DaggerGenerated
public final class CouponsSettingsActivity_MembersInjector implements MembersInjector<CouponsSettingsActivity> {

    @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsActivity.presenter")
    public static void injectPresenter(CouponsSettingsActivity instance, CouponsSettingsPresenter presenter)

    {
        instance.presenter = presenter;
    }
}
