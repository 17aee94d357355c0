/*
 * Hilt entry point installed in FragmentComponent; its inject method fills a
 * ShoppingListFragment's injected fields from that component's bindings.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShoppingListFragment.class
)
public interface ShoppingListFragment_GeneratedInjector {
  void inject(ShoppingListFragment ShoppingListFragment);
}
