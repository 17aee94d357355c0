package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChildPresenter_MembersInjector implements MembersInjector<ChildPresenter> {
  @Override
  public final void injectMembers(ChildPresenter instance) {
    throw null;
  }
}
