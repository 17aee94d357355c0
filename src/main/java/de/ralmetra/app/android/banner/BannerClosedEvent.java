/*
 * Analytics event for a closed banner, which copies the banner id and campaign id from a display
 * model when it is constructed. getParams turns them into a Bundle, and getName takes the event
 * name from FirebaseEventNames.
 */
package de.ralmetra.app.android.banner;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

import java.util.Objects;

/**
 * Event for a closed banner.
 */
public class BannerClosedEvent implements FirebaseEvent {

    private final long bannerId;
    private final Long campaignId;

    /* package */ BannerClosedEvent(@NonNull BannerDisplayModel banner) {
        this.bannerId = banner.getId();
        this.campaignId = banner.getCampaignId();
    }

    @NonNull
    @Override
    public Bundle getParams() {
        Bundle params = new Bundle();
        params.putLong("bannerId", bannerId);
        // When the banner has no campaign, the campaign key is left out of the bundle entirely
        // rather than filled with a placeholder.
        if (campaignId != null) {
            params.putLong("campaignId", campaignId);
        }
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerClosedEvent that = (BannerClosedEvent) o;
        return bannerId == that.bannerId &&
                Objects.equals(campaignId, that.campaignId);
    }

    @Override
    public int hashCode() {
        // Folds the banner id as Long.hashCode does, multiplies it by 31, then adds the campaign
        // hash or 0. For example, bannerId 2 with no campaign gives 62.
        return (int) (bannerId ^ (bannerId >>> 32)) * 31 +
                (campaignId != null ? campaignId.hashCode() : 0);
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
