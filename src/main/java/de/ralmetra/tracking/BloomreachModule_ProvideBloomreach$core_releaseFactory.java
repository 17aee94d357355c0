package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.tracking.bloomreach.Bloomreach;

/**
 * Dagger factory for this module's provider. The empty metadata means the binding is unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BloomreachModule_ProvideBloomreach$core_releaseFactory implements Factory<Bloomreach> {
  @Override
  public final Bloomreach get() {
    throw null;
  }
}
