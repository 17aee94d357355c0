package de.ralmetra.app.android.ui.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for CartActionView; the constructor injects through it.
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = CartActionView.class
)
public interface CartActionView_GeneratedInjector {
  void inject(CartActionView cartActionView);
}
