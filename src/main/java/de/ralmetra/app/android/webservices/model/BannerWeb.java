/*
 * Model of a banner entry holding its id, active flag, scheduling dates and show limits, display
 * texts, image and badge URLs, call-to-action data, categories and legal texts. All fields are
 * final and set once by the single positional constructor. Collections and dates are stored and
 * handed out as given, not copied here. Identity is the id alone: equals and hashCode ignore every
 * other field, and toString prints only id, active and title.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class BannerWeb {

    private final Set<Integer> categories;
    private final boolean darkTextColor;
    /**
     * This is the only field used by equals and hashCode, so two banners with the same id count as
     * equal even if their content differs.
     */
    private final long id;
    private final boolean active;
    private final String badgeUrl;
    private final int badgePosition;
    private final String body;
    private final String callToActionText;
    private final String callToActionImageUrl;
    private final String callToActionLink;
    /**
     * Boxed, unlike the other numeric fields, so it may be null; callers that unbox getCampaignId
     * must handle that case.
     */
    private final Long campaignId;
    private final int campaignContentTypeId;
    private final boolean closable;
    private final int frequency;
    private final int frequencyUnit;
    private final String imageUrl1;
    private final String imageUrl2;
    private final List<Policy> legalTexts;
    private final int maxShowCount;
    private final int priority;
    private final Date showFrom;
    private final Date showTo;
    private final int position;
    private final String title;

    /**
     * Arguments are positional, and their order differs from the field declarations. priority,
     * maxShowCount, frequency and frequencyUnit are adjacent ints, so swapping two of them still
     * compiles. Each argument is assigned to the field of the same name.
     */
    public BannerWeb(final long id,
                     final boolean active,
                     final Long campaignId,
                     final int campaignContentTypeId,
                     final int priority,
                     final int maxShowCount,
                     final int frequency,
                     final int frequencyUnit,
                     final Date showFrom,
                     final Date showTo,
                     final String title,
                     final String body,
                     final Set<Integer> categories,
                     final String imageUrl1,
                     final String imageUrl2,
                     final String badgeUrl,
                     final int badgePosition,
                     final String callToActionText,
                     final String callToActionImageUrl,
                     final String callToActionLink,
                     final boolean closable,
                     final boolean darkTextColor,
                     final int position,
                     final List<Policy> legalTexts) {
        this.id = id;
        this.darkTextColor = darkTextColor;
        this.active = active;
        this.campaignId = campaignId;
        this.campaignContentTypeId = campaignContentTypeId;
        this.priority = priority;
        this.maxShowCount = maxShowCount;
        this.frequency = frequency;
        this.frequencyUnit = frequencyUnit;
        this.showFrom = showFrom;
        this.showTo = showTo;
        this.title = title;
        this.body = body;
        this.categories = categories;
        this.imageUrl1 = imageUrl1;
        this.imageUrl2 = imageUrl2;
        this.badgeUrl = badgeUrl;
        this.badgePosition = badgePosition;
        this.callToActionText = callToActionText;
        this.callToActionImageUrl = callToActionImageUrl;
        this.callToActionLink = callToActionLink;
        this.closable = closable;
        this.position = position;
        this.legalTexts = legalTexts;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof keeps equals symmetric: a subclass instance never
        // equals a plain BannerWeb, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final BannerWeb banner = (BannerWeb) o;
        return id == banner.id;
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getBody() {
        return body;
    }

    public String getCallToActionImageUrl() {
        return callToActionImageUrl;
    }

    public String getCallToActionLink() {
        return callToActionLink;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public int getCampaignContentTypeId() {
        return campaignContentTypeId;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * Returns the set passed to the constructor, so any change made through it, if the set allows
     * changes, is seen by every holder of this banner.
     */
    public Set<Integer> getCategories() {
        return categories;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getFrequencyUnit() {
        return frequencyUnit;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public List<Policy> getLegalTexts() {
        return legalTexts;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public int getPosition() {
        return position;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * showFrom and showTo are mutable Date instances shared with the caller, so changing one
     * changes this banner's dates.
     */
    public Date getShowFrom() {
        return showFrom;
    }

    public Date getShowTo() {
        return showTo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, which gives the same
        // result as Long.hashCode. For id 5 the result is 5. For id 4294967297 (2^32 + 1), both
        // halves are 1, so the result is 0.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isActive() {
        return active;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isDarkTextColor() {
        return darkTextColor;
    }

    @Override
    public String toString() {
        // Labels the output "Campaign" and includes only id, active and title, leaving out URLs,
        // dates and legal texts.
        return "Campaign{" +
                "id=" + id +
                ", active=" + active +
                ", title='" + title + '\'' +
                '}';
    }

}
