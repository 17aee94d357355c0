/*
 * Hilt entry point installed in the fragment component. The generated base fragment casts its
 * component to this interface and calls inject on the first attach to fill the fragment's fields.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorriLiaClaimResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DorriLiaClaimResultFragment_GeneratedInjector {
  void inject(DorriLiaClaimResultFragment dorriLiaClaimResultFragment);
}
