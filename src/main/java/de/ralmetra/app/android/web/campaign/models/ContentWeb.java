/*
 * Immutable value holder for one piece of campaign content, covering its scheduling, display
 * texts, images, badge, call-to-action, legal texts and podcasts. Every field is final, is set
 * once by the constructor and is read back through plain getters. Object identity for equals and
 * hashCode rests on id alone. The constructor does no validation, and the Set, the Lists and the
 * Dates are kept and returned as the same references the caller passed in.
 */
package de.ralmetra.app.android.web.campaign.models;

import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.web.content.models.PodcastWeb;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class ContentWeb {
    private final long id;
    private final boolean active;
    /**
     * Boxed Long, unlike the other numeric fields, so it can hold null and getCampaignId can
     * return null.
     */
    private final Long campaignId;
    private final int campaignContentTypeId;
    private final int priority;
    private final int maxShowCount;
    /**
     * frequency and frequencyUnit are separate raw ints; nothing in this class combines or
     * range-checks them.
     */
    private final int frequency;
    private final int frequencyUnit;
    /**
     * showFrom and showTo are stored as given; this class never compares them, so a window with
     * showFrom after showTo is accepted.
     */
    private final Date showFrom;
    private final Date showTo;
    private final String title;
    private final String body;
    private final Set<Integer> categories;
    private final String imageUrl1;
    private final String imageUrl2;
    private final String badgeUrl;
    private final int badgePosition;
    private final String callToActionText;
    private final String callToActionImageUrl;
    private final String callToActionLink;
    private final boolean closable;
    private final boolean darkTextColor;
    private final int position;
    private final List<Policy> legalTexts;
    private final String description;
    private final List<PodcastWeb> podcasts;
    private final int image1Height;
    private final int image2Height;


    /**
     * Takes every field positionally. Several neighbouring parameters share a type (the int
     * scheduling values, the String URLs), so swapping two arguments compiles silently. The
     * assignment order here has no effect.
     */
    public ContentWeb(long id,
                      boolean active,
                      Long campaignId,
                      int campaignContentTypeId,
                      int priority,
                      int maxShowCount,
                      int frequency,
                      int frequencyUnit,
                      Date showFrom,
                      Date showTo,
                      String title,
                      String body,
                      Set<Integer> categories,
                      String imageUrl1,
                      String imageUrl2,
                      String badgeUrl,
                      int badgePosition,
                      String callToActionText,
                      String callToActionImageUrl,
                      String callToActionLink,
                      boolean closable,
                      boolean darkTextColor,
                      int position,
                      List<Policy> legalTexts,
                      String description,
                      List<PodcastWeb> podcasts,
                      int image1Height,
                      int image2Height) {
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
        this.description = description;
        this.podcasts = podcasts;
        this.image1Height = image1Height;
        this.image2Height = image2Height;
    }

    /**
     * Two instances are equal exactly when their ids match, whatever their other fields hold. The
     * getClass comparison means a subclass instance never equals a ContentWeb, even with the same
     * id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ContentWeb other = (ContentWeb) obj;
        return id == other.id;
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

    public Set<Integer> getCategories() {
        return categories;
    }

    public String getDescription() {
        return description;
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

    public int getImage1Height() {
        return image1Height;
    }

    public int getImage2Height() {
        return image2Height;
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

    public List<PodcastWeb> getPodcasts() {
        return podcasts;
    }

    public int getPosition() {
        return position;
    }

    public int getPriority() {
        return priority;
    }

    public Date getShowFrom() {
        return showFrom;
    }

    public Date getShowTo() {
        return showTo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same result
     * Long.hashCode gives. For id 5 the result is 5. For id 4294967297 (high half 1, low half 1)
     * the halves cancel to 0. Equal ids always give equal hashes, which keeps this consistent with
     * equals.
     */
    @Override
    public int hashCode() {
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

    /**
     * Prints only id, active and title, under the label "Campaign", so log output omits every
     * other field.
     */
    @Override
    public String toString() {
        return "Campaign{" +
                "id=" + id +
                ", active=" + active +
                ", title='" + title + '\'' +
                '}';
    }
}
