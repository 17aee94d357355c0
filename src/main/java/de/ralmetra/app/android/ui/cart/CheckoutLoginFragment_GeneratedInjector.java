/*
 * Hilt entry point in the fragment component that injects a CheckoutLoginFragment;
 * Hilt_CheckoutLoginFragment casts its component to this interface when attaching.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckoutLoginFragment_GeneratedInjector {
  void inject(CheckoutLoginFragment checkoutLoginFragment);
}
