package de.ralmetra.app.android.ui.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for CartActionView. It declares no injection methods.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface CartActionView_GeneratedInjector {
}
