/*
 * Declares a module class with no state; its factories here only check it against null.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.Module;

@Module
public class CouponModule {
   public CouponModule() {
   }
}
