/*
 * Hilt entry point in FragmentComponent. Hilt_CampaignsFragment casts its generated component to
 * this type in onAttach to inject its fields.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignsFragment_GeneratedInjector {
   void injectCampaignsFragment(CampaignsFragment fragment);
}
