/*
 * Hilt entry point installed in the fragment component that exposes inject for
 * BabyweltChildrenFragment, letting the component set that fragment's injected fields.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BabyweltChildrenFragment.class
)
public interface BabyweltChildrenFragment_GeneratedInjector {
    void inject(BabyweltChildrenFragment fragment);
}
