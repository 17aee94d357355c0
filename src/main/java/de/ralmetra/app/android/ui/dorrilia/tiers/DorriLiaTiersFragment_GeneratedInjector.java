package de.ralmetra.app.android.ui.dorrilia.tiers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DorriLiaTiersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DorriLiaTiersFragment_GeneratedInjector {
    /**
     * Hilt_DorriLiaTiersFragment casts its generated component to this interface and calls inject
     * on attach.
     */
    void inject(DorriLiaTiersFragment dorriLiaTiersFragment);
}
