package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.internal.ContextScope;

/**
 * Implements CouponDisruptorStateHelperFactory, taking the ContextScope for each created helper.
 */
@DaggerGenerated
public final class CouponDisruptorStateHelperFactory_Impl implements CouponDisruptorStateHelperFactory {
  @Override
  public final CouponDisruptorStateHelper create(ContextScope coroutineScope) {
    throw null;
  }
}
