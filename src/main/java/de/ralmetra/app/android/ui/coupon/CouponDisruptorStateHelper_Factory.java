package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Declares no members and offers no way to obtain an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponDisruptorStateHelper_Factory {
}
