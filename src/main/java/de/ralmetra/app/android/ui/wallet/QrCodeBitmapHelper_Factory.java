package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeBitmapHelper_Factory implements Factory<QrCodeBitmapHelper> {
  @Override
  public final QrCodeBitmapHelper get() {
    throw null;
  }
}
