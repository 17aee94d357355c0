package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyweltCategoryPresenter_Factory implements Factory<BabyweltCategoryPresenter> {
  @Override
  public final BabyweltCategoryPresenter get() {
    throw null;
  }
}
