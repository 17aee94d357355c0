package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * A {@link MembersInjector} implementation for {@link PromotionPresenter}.
 *
 */
@DaggerGenerated
public final class PromotionPresenter_MembersInjector implements MembersInjector<PromotionPresenter> {
  public PromotionPresenter_MembersInjector() {
  }

  /**
   * Sets no fields on the presenter instance passed in.
   */
  @Override
  public void injectMembers(PromotionPresenter instance) {
  }
}
