package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Marked as an identifier name string, so the key name stays consistent when shrunk.
   */
  public static final int provideLazyMapKeyId = 0;
}
