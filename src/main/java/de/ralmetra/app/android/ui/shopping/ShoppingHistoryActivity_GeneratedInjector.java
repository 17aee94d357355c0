/*
 * Hilt entry point installed in ActivityComponent; its inject method fills a
 * ShoppingHistoryActivity's injected fields from that component's bindings.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ShoppingHistoryActivity.class
)
public interface ShoppingHistoryActivity_GeneratedInjector {
  void inject(ShoppingHistoryActivity ShoppingHistoryActivity);
}
