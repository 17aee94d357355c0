/*
 * FragmentComponent entry point through which the fragment base class asks the component to inject
 * a TrackingConsoleFragment's members after attach.
 */
package de.ralmetra.tracking.console.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackingConsoleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrackingConsoleFragment_GeneratedInjector {
  void inject(TrackingConsoleFragment trackingConsoleFragment);
}
