/*
 * Declares the Hilt entry point in FragmentComponent that Hilt_OrderHistoryParcelsFragment uses to
 * inject OrderHistoryParcelsFragment's fields on first attach.
 */
package de.ralmetra.app.android.ui.orderhistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderHistoryParcelsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderHistoryParcelsFragment_GeneratedInjector {
  void inject(OrderHistoryParcelsFragment orderHistoryParcelsFragment);
}
