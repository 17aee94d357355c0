/*
 * Mutable database record of a banner, filled either through the full constructor or through the
 * no-argument constructor followed by setters. Identity rests on the id alone: equals and hashCode
 * ignore every other field. Two records with the same id are therefore equal, and so are two
 * records that both have a null id. The record also carries the display window, position and
 * category links that BannerRepository queries and stores.
 */
package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A banner as stored in the local database.
 */
@SuppressWarnings("unused")
public class Banner {

    /**
     * Category links of this banner. The list is not a constructor parameter, so it stays null
     * after either constructor until setCategories is called.
     */
    private List<BannerCategoryMapping> categories;
    private boolean active;
    /**
     * Annotated non-null, yet an instance made with the no-argument constructor holds null here
     * until setImageUrl1 runs.
     */
    @NonNull
    private String imageUrl1;
    private int badgePosition;
    private String badgeUrl;
    private String body;
    private String callToActionImageUrl;
    private String callToActionLink;
    private String callToActionText;
    private Long campaignId;
    private boolean closable;
    private boolean darkTextColor;
    private int frequency;
    private FrequencyUnit frequencyUnit;
    /**
     * Boxed so that a record can exist without an id. equals, hashCode and
     * BannerCategoryMapping.setBanner all read it.
     */
    private Long id;
    private int maxShowCount;
    private int position;
    private int priority;
    private String imageUrl2;
    /**
     * Start of the display window. BannerRepository.getBannersForCategory treats both showFrom and
     * showTo as inclusive bounds.
     */
    @NonNull
    private Date showFrom;
    @NonNull
    private Date showTo;
    private String title;
    private Type type;
    /**
     * Copies every argument as given, with no validation. The Date objects are stored by
     * reference, so later changes to a passed Date also show up in this record.
     */
    public Banner(boolean active, @NonNull String imageUrl1, int badgePosition,
            String badgeUrl, String body, String callToActionImageUrl,
            String callToActionLink, String callToActionText, Long campaignId,
            boolean closable, boolean darkTextColor, int frequency,
            FrequencyUnit frequencyUnit, Long id, int maxShowCount, int position,
            int priority, String imageUrl2, @NonNull Date showFrom,
            @NonNull Date showTo, String title, Type type) {
        this.active = active;
        this.imageUrl1 = imageUrl1;
        this.badgePosition = badgePosition;
        this.badgeUrl = badgeUrl;
        this.body = body;
        this.callToActionImageUrl = callToActionImageUrl;
        this.callToActionLink = callToActionLink;
        this.callToActionText = callToActionText;
        this.campaignId = campaignId;
        this.closable = closable;
        this.darkTextColor = darkTextColor;
        this.frequency = frequency;
        this.frequencyUnit = frequencyUnit;
        this.id = id;
        this.maxShowCount = maxShowCount;
        this.position = position;
        this.priority = priority;
        this.imageUrl2 = imageUrl2;
        this.showFrom = showFrom;
        this.showTo = showTo;
        this.title = title;
        this.type = type;
    }
    /**
     * Leaves every field at its Java default (null, 0 or false), including the fields annotated
     * non-null.
     */
    public Banner() {
    }
    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
    }
    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setCallToActionImageUrl(String callToActionImageUrl) {
        this.callToActionImageUrl = callToActionImageUrl;
    }
    public void setCallToActionLink(String callToActionLink) {
        this.callToActionLink = callToActionLink;
    }
    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }
    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }
    public void setCategories(List<BannerCategoryMapping> categories) {
        this.categories = categories;
    }
    public void setClosable(boolean closable) {
        this.closable = closable;
    }
    public void setDarkTextColor(boolean darkTextColor) {
        this.darkTextColor = darkTextColor;
    }
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
    public void setFrequencyUnit(FrequencyUnit frequencyUnit) {
        this.frequencyUnit = frequencyUnit;
    }
    /**
     * There are two overloads: this one autoboxes a primitive, while the Long one also accepts
     * null to clear the id. Changing the id changes hashCode, so the id must not change while the
     * record sits in a hash-based collection.
     */
    public void setId(long id) {
        this.id = id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }
    public void setShowFrom(@NonNull Date showFrom) {
        this.showFrom = showFrom;
    }
    public void setShowTo(@NonNull Date showTo) {
        this.showTo = showTo;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(Type type) {
        this.type = type;
    }



    public boolean isActive() {
        return active;
    }

    @NonNull
    public String getImageUrl1() {
        return imageUrl1;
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

    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass is never equal to a
     * plain Banner. Only the ids are compared, null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Banner banner = (Banner) o;
        return Objects.equals(id, banner.id);
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isDarkTextColor() {
        return darkTextColor;
    }

    public int getFrequency() {
        return frequency;
    }

    public FrequencyUnit getFrequencyUnit() {
        return frequencyUnit;
    }

    public Long getId() {
        return id;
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

    public String getImageUrl2() {
        return imageUrl2;
    }

    @NonNull
    public Date getShowFrom() {
        return showFrom;
    }

    @NonNull
    public Date getShowTo() {
        return showTo;
    }

    /**
     * Shows only the active flag, the id and the title; body, urls, dates and categories are left
     * out.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "active=" + active +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns the same field as isClosable. isDarkTextColorFlag likewise returns the same field as
     * isDarkTextColor.
     */
    public boolean isClosableFlag() {
        return closable;
    }

    public boolean isDarkTextColorFlag() {
        return darkTextColor;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setImageUrl1(@NonNull String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    /**
     * Matches equals: the id's hash, or 0 when the id is null.
     */
    @Override
    public int hashCode() {
        return (id != null) ? id.hashCode() : 0;
    }
}
