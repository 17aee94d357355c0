package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no inject methods; members injection sets no ActionDeeplink fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActionDeeplink_MembersInjector implements MembersInjector<ActionDeeplink> {
}
