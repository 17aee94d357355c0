/*
 * Hilt entry point in FragmentComponent whose single method injects a CartFragment's members;
 * OriginatingElement ties it to CartFragment.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CartFragment.class)
@GeneratedEntryPoint
public interface CartFragment_GeneratedInjector {
    void injectCartFragment(CartFragment cartFragment);
}
