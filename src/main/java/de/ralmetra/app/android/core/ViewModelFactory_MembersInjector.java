/*
 * Dagger members injector for ViewModelFactory; its injectMembers method sets no fields on the
 * instance.
 */
package de.ralmetra.app.android.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ViewModelFactory_MembersInjector implements MembersInjector<ViewModelFactory> {
  @Override
  public void injectMembers(ViewModelFactory instance) {
  }

}
