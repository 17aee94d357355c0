/*
 * Dagger members injector for ChildPresenter; its injectMembers has an empty body and sets no
 * fields.
 */
package de.ralmetra.app.android.babyworld.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChildPresenter_MembersInjector implements MembersInjector<ChildPresenter> {
  @Override
  public void injectMembers(ChildPresenter instance) {
  }
}
