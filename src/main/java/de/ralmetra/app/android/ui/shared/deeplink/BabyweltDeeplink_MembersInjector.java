package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no inject methods, so BabyweltDeeplink gets no fields set here.
 */
@DaggerGenerated
@QualifierMetadata
public final class BabyweltDeeplink_MembersInjector implements MembersInjector<BabyweltDeeplink> {
}
