/*
 * Keeps the fully qualified name of OnboardingViewModel used as the lazy class key for the
 * KeyModule entry.
 */
package de.ralmetra.app.android.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OnboardingViewModel keepFieldType;

  /**
   * Must match the real class name of OnboardingViewModel, or the key no longer points to it.
   */
  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.splash.OnboardingViewModel";
}
