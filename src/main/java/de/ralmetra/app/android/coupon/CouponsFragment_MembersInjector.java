package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * CouponsFragment is injected through Injector.getAppComponent().inject(this) in onViewCreated.
 */
@DaggerGenerated
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {

}
