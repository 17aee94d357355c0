/*
 * Dagger Factory typed to Object; unlike the Context factory, it holds no SystemModule and keeps
 * no state of its own.
 */
package de.ralmetra.app.android.ui.system;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SystemModule_MessageProviderFactory implements Factory<Object> {
  @Override
  public Object get() {
    throw null;
  }
}
