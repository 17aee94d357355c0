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
public final class SGFacadeImpl_Factory implements Factory<SGFacadeImpl> {
  // Dagger factory binding through which SGFacadeImpl instances are requested via get().
  @Override
  public final SGFacadeImpl get() {
    throw null;
  }
}
