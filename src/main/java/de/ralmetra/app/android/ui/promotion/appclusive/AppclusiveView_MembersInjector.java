/*
 * Dagger-generated injector for AppclusiveView, which declares no injected fields. injectMembers
 * therefore does nothing, and the injection call in AppclusiveView's constructor leaves the view
 * unchanged.
 */
package de.ralmetra.app.android.ui.promotion.appclusive;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of AppclusiveView.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppclusiveView_MembersInjector implements MembersInjector<AppclusiveView> {

  public AppclusiveView_MembersInjector() {
  }

  public static MembersInjector<AppclusiveView> create() {
    return new AppclusiveView_MembersInjector();
  }

  @Override
  public void injectMembers(AppclusiveView instance) {
  }
}
