package de.ralmetra.app.android.ui.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which CartFragment receives its injected fields.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface CartFragment_GeneratedInjector {
    void injectCartFragment(CartFragment cartFragment);
}
