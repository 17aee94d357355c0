/*
 * Dagger module with no provider methods; the factories below take an instance of it.
 */
package de.ralmetra.app.android.coupon;

import dagger.Module;

@Module
public class CouponModule {
}
