package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ShowBiocideAlert; the scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowBiocideAlert_Factory implements Factory<ShowBiocideAlert> {
  @Override
  public final ShowBiocideAlert get() {
    throw null;
  }
}
