/*
 * Hilt entry point in FragmentComponent. Hilt_CampaignDetailFragment casts its generated component
 * to this type in onAttach to inject the fragment's fields.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignDetailFragment_GeneratedInjector {
   void injectCampaignDetailFragment(CampaignDetailFragment fragment);
}
