package de.ralmetra.app.integration.datadog.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.integration.datadog.RsmDatadog;

/**
 * Dagger factory for the RsmDatadog binding declared by RsmDatadogImplModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RsmDatadogImplModule_ProvideDatadogFactory implements Factory<RsmDatadog> {
  @Override
  public RsmDatadog get() {
    throw null;
  }
}
