/*
 * Hilt entry point that installs InitializerEntryPoint into SingletonComponent, so code that is
 * not injected can fetch its bindings from the application component.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InitializerEntryPoint.class
)
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface HiltWrapper_InitializerEntryPoint extends InitializerEntryPoint {

}
