/*
 * A Hilt entry point, installed in the fragment component, whose inject sets the injected fields
 * of a ReceiptPdfFragment from that component's bindings.
 */
package de.ralmetra.app.android.ui.purchases;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptPdfFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReceiptPdfFragment_GeneratedInjector {
  void inject(ReceiptPdfFragment receiptPdfFragment);
}
