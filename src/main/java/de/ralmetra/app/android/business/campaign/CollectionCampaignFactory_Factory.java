package de.ralmetra.app.android.business.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the CollectionCampaignFactory type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionCampaignFactory_Factory implements Factory<CollectionCampaignFactory> {
    @Override
    public final CollectionCampaignFactory get() {
        throw null;
    }
}
