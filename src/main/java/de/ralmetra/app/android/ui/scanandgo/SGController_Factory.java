package de.ralmetra.app.android.ui.scanandgo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SGController_Factory implements Factory<SGController> {
  // Dagger factory binding through which SGController instances are requested via get().
  @Override
  public final SGController get() {
    throw null;
  }
}
