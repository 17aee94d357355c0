/*
 * Entry point installed in the FragmentComponent; Hilt_DorriLiaFragment casts its component to
 * this type and calls inject(this) once on attach.
 */
package de.ralmetra.app.android.ui.dorrilia;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DorriLiaFragment.class
)
@GeneratedEntryPoint
public interface DorriLiaFragment_GeneratedInjector {
    void inject(DorriLiaFragment dorriLiaFragment);
}
