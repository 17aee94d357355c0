package de.ralmetra.app.android.ui.shared.imageLoaderWithCoil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies ImageLoaderWithCoil to the dependency graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderWithCoil_Factory implements Factory<ImageLoaderWithCoil> {
  @Override
  public final ImageLoaderWithCoil get() {
    throw null;
  }
}
