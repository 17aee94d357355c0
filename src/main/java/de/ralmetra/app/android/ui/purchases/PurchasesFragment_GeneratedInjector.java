/*
 * Entry point installed in the fragment component. Hilt_PurchasesFragment casts that component to
 * this interface and calls injectFragment once on attach.
 */
package de.ralmetra.app.android.ui.purchases;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PurchasesFragment.class)
@GeneratedEntryPoint
public interface PurchasesFragment_GeneratedInjector {
  void injectFragment(PurchasesFragment purchasesFragment);
}
