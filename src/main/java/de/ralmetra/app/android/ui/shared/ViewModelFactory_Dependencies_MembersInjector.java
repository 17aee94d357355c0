/*
 * Implements Dagger's MembersInjector for ViewModelFactory.Dependencies; injectMembers sets
 * nothing, so the instance is left as it was.
 */
package de.ralmetra.app.android.ui.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ViewModelFactory_Dependencies_MembersInjector implements MembersInjector<ViewModelFactory.Dependencies> {

  @Override
  public void injectMembers(ViewModelFactory.Dependencies instance) {
  }

}
