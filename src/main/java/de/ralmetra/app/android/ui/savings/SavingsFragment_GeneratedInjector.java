/*
 * Entry point that Hilt installs in the fragment component; Hilt_SavingsFragment casts its
 * generated component to this type and calls injectFragment on first attach.
 */
package de.ralmetra.app.android.ui.savings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SavingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SavingsFragment_GeneratedInjector {
  void injectFragment(SavingsFragment savingsFragment);
}
