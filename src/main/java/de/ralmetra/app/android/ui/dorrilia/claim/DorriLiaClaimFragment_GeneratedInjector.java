package de.ralmetra.app.android.ui.dorrilia.claim;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the fragment component, through which DorriLiaClaimFragment
 * receives its injected fields.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DorriLiaClaimFragment.class)
public interface DorriLiaClaimFragment_GeneratedInjector {
    void injectDorriLiaClaimFragment(DorriLiaClaimFragment bonchanceclaimfragment);
}
