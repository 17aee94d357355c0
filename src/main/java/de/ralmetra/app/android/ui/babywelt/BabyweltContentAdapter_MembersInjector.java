package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No members are injected; the class only satisfies the MembersInjector type.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltContentAdapter_MembersInjector implements MembersInjector<BabyweltContentAdapter> {

  /**
   * The class has no injected fields, so nothing is set.
   */
  @Override
  public void injectMembers(BabyweltContentAdapter instance) {
  }
}
