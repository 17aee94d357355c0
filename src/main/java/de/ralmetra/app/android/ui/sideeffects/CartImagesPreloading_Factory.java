package de.ralmetra.app.android.ui.sideeffects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartImagesPreloading_Factory implements Factory<CartImagesPreloading> {
  @Override
  public final CartImagesPreloading get() {
    throw null;
  }
}
