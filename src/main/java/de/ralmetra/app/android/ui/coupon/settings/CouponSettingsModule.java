/*
 * Dagger module with no methods; the presenter factory only null-checks its instance.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import dagger.Module;

@Module
public class CouponSettingsModule {
}
