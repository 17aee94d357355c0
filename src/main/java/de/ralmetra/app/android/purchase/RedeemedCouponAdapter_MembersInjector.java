package de.ralmetra.app.android.purchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no members. The adapter's picasso field is assigned by
 * PurchaseActivity_MembersInjector.injectPicasso.
 */
@DaggerGenerated
public final class RedeemedCouponAdapter_MembersInjector implements MembersInjector<RedeemedCouponAdapter> {
}
