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
public final class SGViewModel_Factory implements Factory<SGViewModel> {
  // Dagger factory binding through which SGViewModel instances are requested via get().
  @Override
  public final SGViewModel get() {
    throw null;
  }
}
