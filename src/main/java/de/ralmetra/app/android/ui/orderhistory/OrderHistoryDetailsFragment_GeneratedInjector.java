/*
 * Declares the Hilt entry point in FragmentComponent through which
 * Hilt_OrderHistoryDetailsFragment injects OrderHistoryDetailsFragment's fields on its first
 * attach.
 */
package de.ralmetra.app.android.ui.orderhistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderHistoryDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderHistoryDetailsFragment_GeneratedInjector {
  void inject(OrderHistoryDetailsFragment orderHistoryDetailsFragment);
}
