package de.ralmetra.app.android.ui.savings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no inject methods, so no RedeemedCouponAdapter fields are set here.
 */
@DaggerGenerated
@QualifierMetadata
public final class RedeemedCouponAdapter_MembersInjector implements MembersInjector<RedeemedCouponAdapter> {
}
