package de.ralmetra.app.android.business.persistence.campaign;

import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Campaign storage layer.
 */
public interface CampaignStorage extends Storage<CampaignBoxEntity> {

    /**
     * Returns the stored campaigns matching the given flags.
     */
    @NotNull
    List<CampaignBoxEntity> getCampaigns(final boolean hideSubscribed, final boolean hideCompleted);

    /**
     * Returns the number of stored campaigns.
     */
    long count();
}
