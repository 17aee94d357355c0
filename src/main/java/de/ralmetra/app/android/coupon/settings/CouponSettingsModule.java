/*
 * Dagger module with no provider methods of its own; the generated presenter factory takes an
 * instance of it.
 */
package de.ralmetra.app.android.coupon.settings;

@dagger.Module
public class CouponSettingsModule {
}
