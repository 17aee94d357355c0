/*
 * Singleton-component entry point that injects the application's fields; Hilt_RalmetraApplication
 * casts its component to this type and calls inject once during onCreate.
 */
package de.ralmetra.app.android.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RalmetraApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RalmetraApplication_GeneratedInjector {
  void inject(RalmetraApplication ralmetraApplication);
}
