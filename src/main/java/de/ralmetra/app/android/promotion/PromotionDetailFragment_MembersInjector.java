/*
 * Dagger member injector for the fragment; its injectMembers leaves the instance unchanged.
 */
package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PromotionDetailFragment_MembersInjector implements MembersInjector<PromotionDetailFragment> {
  @Override
  public void injectMembers(PromotionDetailFragment instance) {
  }
}
