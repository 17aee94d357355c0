/*
 * Turns a tapped banner into an analytics event. The constructor copies three values from the
 * banner: its id, its optional campaign id, and its call-to-action image URL. The event name comes
 * from FirebaseEventNames, and the parameters go into a new Bundle. equals and hashCode use all
 * three copied values.
 */
package de.ralmetra.app.android.banner;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;
import de.ralmetra.app.android.util.StringUtils;

import java.util.Objects;

public class BannerTappedEvent implements FirebaseEvent {

    private final long bannerId;
    private final Long campaignId;
    private final String ctaLink;

    BannerTappedEvent(@NonNull BannerDisplayModel banner) {
        bannerId = banner.getId();
        campaignId = banner.getCampaignId();
        ctaLink = banner.getCallToActionImageUrl();
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }

    @NonNull
    @Override
    public Bundle getParams() {
        Bundle bundle = new Bundle();
        bundle.putLong("bannerId", bannerId);
        // Bundle.putLong takes a primitive, so a null campaign id is left out rather than unboxed.
        // Leaving it out also means receivers see no key at all.
        if (campaignId != null) {
            bundle.putLong("campaignId", campaignId);
        }
        // The value from getCallToActionImageUrl is sent under "ctaLink" only when it has text, so
        // a null or empty URL adds no key.
        if (StringUtils.isNotNullOrEmpty(ctaLink)) {
            bundle.putString("ctaLink", ctaLink);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BannerTappedEvent that = (BannerTappedEvent) o;

        if (bannerId != that.bannerId) {
            return false;
        }
        if (!Objects.equals(campaignId, that.campaignId)) {
            return false;
        }
        return Objects.equals(ctaLink, that.ctaLink);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, the same mixing
        // Long.hashCode uses.
        int result = (int) (bannerId ^ (bannerId >>> 32));
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (ctaLink != null ? ctaLink.hashCode() : 0);
        return result;
    }
}
