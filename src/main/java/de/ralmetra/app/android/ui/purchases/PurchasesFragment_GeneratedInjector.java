package de.ralmetra.app.android.ui.purchases;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PurchasesFragment_GeneratedInjector {
  void injectFragment(PurchasesFragment purchasesFragment);
}
