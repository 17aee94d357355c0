/*
 * Implements Dagger's MembersInjector for the adapter nested in BabyweltContentOverviewFragment.
 * Its injectMembers does no work, so passing an adapter through it leaves every field as it was.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltContentOverviewFragment_BabyweltContentOverviewAdapter_MembersInjector implements MembersInjector<BabyweltContentOverviewFragment.BabyweltContentOverviewAdapter> {

  /**
   * The class has no injected fields, so nothing is set.
   */
  @Override
  public void injectMembers(BabyweltContentOverviewFragment.BabyweltContentOverviewAdapter instance) {
  }
}
