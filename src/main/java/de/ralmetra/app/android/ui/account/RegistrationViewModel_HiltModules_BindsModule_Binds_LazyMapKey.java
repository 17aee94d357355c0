package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Marked as an identifier name string, so the key name stays consistent when shrunk.
   */
  public static final int bindsLazyMapKeyId = 0;
}
