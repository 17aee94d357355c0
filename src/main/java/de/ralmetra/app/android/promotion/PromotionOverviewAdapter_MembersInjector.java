/*
 * Dagger members injector for PromotionOverviewAdapter; it holds no providers, and its
 * injectMembers body is empty.
 */
package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * A {@link MembersInjector} implementation for {@link PromotionOverviewAdapter}.
 *
 */
@DaggerGenerated
public final class PromotionOverviewAdapter_MembersInjector implements MembersInjector<PromotionOverviewAdapter> {
  public PromotionOverviewAdapter_MembersInjector() {
  }

  @Override
  public void injectMembers(PromotionOverviewAdapter instance) {
  }
}
