/*
 * Supplies an AppIconBadgeUpdater built from the Context that contextProvider yields. Each get
 * call asks the provider again and constructs a new updater, then checks that the module reference
 * is not null.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.view.AppIconBadgeUpdater;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponModule_ProvideAppIconBadgeUpdaterFactory implements Factory<AppIconBadgeUpdater> {
  private final CouponModule module;

  private final Provider<Context> contextProvider;

  public CouponModule_ProvideAppIconBadgeUpdaterFactory(CouponModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconBadgeUpdater get() {
    Context context = contextProvider.get();
    Objects.requireNonNull(module);
    return new AppIconBadgeUpdater(context);
  }
}
