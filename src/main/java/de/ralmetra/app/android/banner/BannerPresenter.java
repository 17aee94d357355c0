/*
 * Converts stored banners into display models through the BannerDisplayModel builder, one at a
 * time in iteration order. Implementers inherit this conversion as a default method.
 */
package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public interface BannerPresenter {

    /**
     * One display model per banner, in the order given. A banner without background image gets an
     * empty url, so the model can still be built.
     */
    default List<BannerDisplayModel> createDisplayModels(@NonNull Iterable<Banner> coupons) {
        final List<BannerDisplayModel> models = new ArrayList<>();
        for (final Banner banner : coupons) {
            // A missing id becomes 0. The frequency unit and type are passed on as stored, and the
            // builder throws NullPointerException if either is null, which aborts the whole
            // conversion with no partial list returned.
            models.add(BannerDisplayModel.builder()
                    .setId(banner.getId() == null ? 0L : banner.getId())
                    .setTitle(banner.getTitle())
                    .setBody(banner.getBody())
                    .setBackgroundImageUrl(banner.getImageUrl1() == null ? "" : banner.getImageUrl1())
                    .setBadgeUrl(banner.getBadgeUrl())
                    .setCallToActionLink(banner.getCallToActionLink())
                    .setCallToActionImageUrl(banner.getCallToActionImageUrl())
                    .setCampaignId(banner.getCampaignId())
                    .setFrequency(banner.getFrequency())
                    .setFrequencyUnit(banner.getFrequencyUnit())
                    .setMaxShowCount(banner.getMaxShowCount())
                    .setPriority(banner.getPriority())
                    .setClosable(banner.isClosable())
                    .setDarkTextColor(banner.isDarkTextColor())
                    .setType(banner.getType())
                    .build());
        }
        // An empty input gives an empty, mutable list.
        return models;
    }

}
