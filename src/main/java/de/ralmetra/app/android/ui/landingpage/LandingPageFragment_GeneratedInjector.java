/*
 * Hilt entry point installed in FragmentComponent. Hilt_LandingPageFragment casts its component to
 * this type and calls inject, guarded by its injected flag.
 */
package de.ralmetra.app.android.ui.landingpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LandingPageFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LandingPageFragment_GeneratedInjector {
    void inject(LandingPageFragment landingPageFragment);
}
