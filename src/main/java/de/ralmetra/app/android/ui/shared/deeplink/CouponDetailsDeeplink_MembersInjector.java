package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no inject methods, so no CouponDetailsDeeplink fields are set.
 */
@DaggerGenerated
@QualifierMetadata
public final class CouponDetailsDeeplink_MembersInjector implements MembersInjector<CouponDetailsDeeplink> {
}
