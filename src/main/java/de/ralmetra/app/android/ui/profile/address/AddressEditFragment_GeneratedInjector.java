/*
 * Marker interface that is installed in the fragment component for AddressEditFragment; it
 * declares no inject method, so casting a component to it adds no member injection.
 */
package de.ralmetra.app.android.ui.profile.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddressEditFragment_GeneratedInjector {
}
