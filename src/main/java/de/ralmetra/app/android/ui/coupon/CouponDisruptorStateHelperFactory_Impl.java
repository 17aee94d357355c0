package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements CouponDisruptorStateHelperFactory, taking the ContextScope for each created helper.
 */
@DaggerGenerated
public final class CouponDisruptorStateHelperFactory_Impl implements CouponDisruptorStateHelperFactory {
  @Override
  public final CouponDisruptorStateHelper create(CoroutineScope coroutineScope) {
    throw null;
  }
}
