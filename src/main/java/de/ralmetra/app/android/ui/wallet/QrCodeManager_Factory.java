package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for QrCodeManager, which is scoped as a singleton.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeManager_Factory implements Factory<QrCodeManager> {
  @Override
  public final QrCodeManager get() {
    throw null;
  }
}
