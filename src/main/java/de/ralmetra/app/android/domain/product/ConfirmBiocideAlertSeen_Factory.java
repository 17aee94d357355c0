package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ConfirmBiocideAlertSeen, as the scope and qualifier
 * metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmBiocideAlertSeen_Factory implements Factory<ConfirmBiocideAlertSeen> {
  @Override
  public final ConfirmBiocideAlertSeen get() {
    throw null;
  }
}
