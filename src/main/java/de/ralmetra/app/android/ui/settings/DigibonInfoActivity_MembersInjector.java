package de.ralmetra.app.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Fills DigibonInfoActivity's injected field. timeProvider is always set to the SystemTimeProvider
 * singleton.
 */
@QualifierMetadata
@DaggerGenerated
public final class DigibonInfoActivity_MembersInjector implements MembersInjector<DigibonInfoActivity> {
    public static void injectTimeProvider(DigibonInfoActivity digibonInfoActivity) {
        digibonInfoActivity.timeProvider = SystemTimeProvider.INSTANCE;
    }

    @Override
    public final void injectMembers(DigibonInfoActivity digibonInfoActivity) {
        injectTimeProvider(digibonInfoActivity);
    }
}
