package de.ralmetra.app.android.ui.savings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface SavingsFragment_GeneratedInjector {
  /**
   * Called through generatedComponent() in onAttach to fill SavingsFragment's fields.
   */
  void injectFragment(SavingsFragment savingsFragment);
}
