/*
 * Dagger members injector for MorePresenter with no injected fields: create returns a new instance
 * and injectMembers leaves the presenter unchanged.
 */
package de.ralmetra.app.android.ui.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of MorePresenter.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {

  public MorePresenter_MembersInjector() {
  }

  public static MembersInjector<MorePresenter> create() {
    return new MorePresenter_MembersInjector();
  }

  // The body is empty because MorePresenter declares no fields for this injector to set.
  @Override
  public void injectMembers(MorePresenter instance) {
  }
}
