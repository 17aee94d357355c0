/*
 * Dagger member injector for the presenter. Its injectMembers leaves the instance unchanged, and
 * the presenter injects itself in its constructor.
 */
package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PromotionDetailPresenter_MembersInjector implements MembersInjector<PromotionDetailPresenter> {
  @Override
  public void injectMembers(PromotionDetailPresenter instance) {
  }
}
