package de.ralmetra.app.android.ui.scanandgo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies a constant String: the fully qualified SGViewModel class name, identical on every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SGViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "de.ralmetra.app.android.ui.scanandgo.SGViewModel";
  }

  public static final class InstanceHolder {
  }
}
