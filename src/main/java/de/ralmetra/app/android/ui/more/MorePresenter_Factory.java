package de.ralmetra.app.android.ui.more;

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
public final class MorePresenter_Factory implements Factory<MorePresenter> {
  // Dagger factory binding through which MorePresenter instances are requested via get().
  @Override
  public final MorePresenter get() {
    throw null;
  }
}
