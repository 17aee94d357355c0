/*
 * Declares a Hilt entry point, installed in the fragment component, through which the registration
 * address fragment has its members injected.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BabyworldRegistrationAddressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BabyworldRegistrationAddressFragment_GeneratedInjector {
  void injectFragment(BabyworldRegistrationAddressFragment babyworldRegistrationAddressFragment);
}
