/*
 * A Hilt entry point, installed in the service component, whose inject sets the injected fields of
 * a RalmetraFirebaseMessagingService from that component's bindings.
 */
package de.ralmetra.app.android.ui.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RalmetraFirebaseMessagingService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface RalmetraFirebaseMessagingService_GeneratedInjector {
  void inject(RalmetraFirebaseMessagingService ralmetraFirebaseMessagingService);
}
