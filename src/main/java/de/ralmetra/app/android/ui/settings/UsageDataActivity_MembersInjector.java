package de.ralmetra.app.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no inject methods; members injection leaves UsageDataActivity fields untouched.
 */
@DaggerGenerated
@QualifierMetadata
public final class UsageDataActivity_MembersInjector implements MembersInjector<UsageDataActivity> {
}
