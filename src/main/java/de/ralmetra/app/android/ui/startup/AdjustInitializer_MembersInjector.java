/*
 * Members injector for AdjustInitializer with nothing to inject: injectMembers leaves the instance
 * unchanged, and create() returns a new injector with no state on each call.
 */
package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of AdjustInitializer.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AdjustInitializer_MembersInjector implements MembersInjector<AdjustInitializer> {

  public AdjustInitializer_MembersInjector() {
  }

  public static MembersInjector<AdjustInitializer> create() {
    return new AdjustInitializer_MembersInjector();
  }

  // Empty body, since there are no fields to set.
  @Override
  public void injectMembers(AdjustInitializer instance) {
  }
}
