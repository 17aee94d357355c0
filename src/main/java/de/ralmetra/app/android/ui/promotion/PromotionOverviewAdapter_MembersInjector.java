/*
 * Dagger members injector for PromotionOverviewAdapter; injectMembers leaves the instance
 * untouched, since the adapter declares no injected fields.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PromotionOverviewAdapter_MembersInjector implements MembersInjector<PromotionOverviewAdapter> {
  public PromotionOverviewAdapter_MembersInjector() {
  }

  @Override
  public void injectMembers(PromotionOverviewAdapter instance) {
  }
}
