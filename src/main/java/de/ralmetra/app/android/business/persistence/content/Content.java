/*
 * Holds one content item together with its greenDAO relations. Plain fields are set through the
 * constructor or the setters. The category mappings and podcasts load lazily through an attached
 * DaoSession, so __setDaoSession must run before either relation getter is first called, unless a
 * list was set directly; otherwise that getter throws. Equality and hashing use only the id.
 */
package de.ralmetra.app.android.business.persistence.content;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.DaoSession;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;

public class Content {
  private boolean active;
  private Long id;
  private String title;
  private String secondaryImageUrl;
  private int badgePosition;
  private String backgroundImageUrl;
  private ContentType type;
  private String badgeUrl;
  private String body;
  private String callToActionImageUrl;
  private Long campaignId;
  private boolean darkTextColor;
  private int frequency;
  private TimeUnit frequencyUnit;
  private int maxShowCount;
  private String description;
  private boolean closable;
  private int position;
  private int priority;
  private String callToActionLink;
  private String callToActionText;

  @NonNull private Date showFrom;
  @NonNull private Date showTo;
  /**
   * Used to resolve relations
   */
  private transient DaoSession daoSession;

  /**
   * Null means not yet loaded: the getters below query on first access and cache the result here.
   * A setter that stores null makes the next get query again.
   */
  private List<ContentCategoryMapping> categoryMappings;
  private List<Podcast> podcasts;

  private ContentHeight heightPortrait;
  private ContentHeight heightLandscape;

  public Content() {
  }

  /**
   * Arguments are positional and many share a type (nine Strings and five ints), so a swapped pair
   * still compiles. The parameter order differs from the field order above, so check each call
   * against this list. The session and both relation lists stay unset here.
   */
  public Content(
      boolean active,
      String backgroundImageUrl,
      int badgePosition,
      String badgeUrl,
      String body,
      String callToActionImageUrl,
      String callToActionLink,
      String callToActionText,
      Long campaignId,
      boolean closable,
      boolean darkTextColor,
      String description,
      int frequency,
      TimeUnit frequencyUnit,
      Long id,
      int maxShowCount,
      int position,
      int priority,
      String secondaryImageUrl,
      @NonNull Date showFrom,
      @NonNull Date showTo,
      String title,
      ContentType type,
      ContentHeight heightPortrait,
      ContentHeight heightLandscape
  ) {
    this.active = active;
    this.backgroundImageUrl = backgroundImageUrl;
    this.badgePosition = badgePosition;
    this.badgeUrl = badgeUrl;
    this.body = body;
    this.callToActionImageUrl = callToActionImageUrl;
    this.callToActionLink = callToActionLink;
    this.callToActionText = callToActionText;
    this.campaignId = campaignId;
    this.closable = closable;
    this.darkTextColor = darkTextColor;
    this.description = description;
    this.frequency = frequency;
    this.frequencyUnit = frequencyUnit;
    this.id = id;
    this.maxShowCount = maxShowCount;
    this.position = position;
    this.priority = priority;
    this.secondaryImageUrl = secondaryImageUrl;
    this.showFrom = showFrom;
    this.showTo = showTo;
    this.title = title;
    this.type = type;
    this.heightPortrait = heightPortrait;
    this.heightLandscape = heightLandscape;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ContentType getType() {
    return type;
  }

  public void setType(ContentType type) {
    this.type = type;
  }

  public boolean isDarkTextColor() {
    return darkTextColor;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public ContentHeight getHeightPortrait() {
    return heightPortrait;
  }

  public void setHeightPortrait(ContentHeight heightPortrait) {
    this.heightPortrait = heightPortrait;
  }

  @NonNull
  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  public void setBackgroundImageUrl(@NonNull String backgroundImageUrl) {
    this.backgroundImageUrl = backgroundImageUrl;
  }

  public int getBadgePosition() {
    return badgePosition;
  }

  public void setBadgePosition(int badgePosition) {
    this.badgePosition = badgePosition;
  }

  public String getBadgeUrl() {
    return badgeUrl;
  }

  public void setBadgeUrl(String badgeUrl) {
    this.badgeUrl = badgeUrl;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getCallToActionImageUrl() {
    return callToActionImageUrl;
  }

  public void setCallToActionImageUrl(String callToActionImageUrl) {
    this.callToActionImageUrl = callToActionImageUrl;
  }

  public String getCallToActionLink() {
    return callToActionLink;
  }

  public void setCallToActionLink(String callToActionLink) {
    this.callToActionLink = callToActionLink;
  }

  public String getCallToActionText() {
    return callToActionText;
  }

  public void setCallToActionText(String callToActionText) {
    this.callToActionText = callToActionText;
  }

  public Long getCampaignId() {
    return campaignId;
  }

  public void setCampaignId(Long campaignId) {
    this.campaignId = campaignId;
  }

  /**
   * To-many relationship, resolved on first access.
   */
  public List<ContentCategoryMapping> getCategoryMappings() {
    // On the first call this queries the mappings for this id through the session's mapping DAO
    // and caches them. Later calls return the cached list even if the database has changed since.
    if (categoryMappings == null) {
      final DaoSession daoSession = this.daoSession;
      // An instance created with new and never attached has no session to query with, so this
      // throws DaoException.
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // The query runs outside the lock, so two threads may both query; the re-check inside
      // synchronized keeps the first result stored and drops the other.
      List<ContentCategoryMapping> categoryMappingsNew =
          daoSession.getContentCategoryMappingDao()._queryContent_Categories(id);
      synchronized (this) {
        if (categoryMappings == null) {
          categoryMappings = categoryMappingsNew;
        }
      }
    }
    return categoryMappings;
  }

  public void setCategoryMappings(List<ContentCategoryMapping> categoryMappings) {
    this.categoryMappings = categoryMappings;
  }

  public boolean getClosable() {
    return closable;
  }

  public void setClosable(boolean closable) {
    this.closable = closable;
  }

  public boolean getDarkTextColor() {
    return darkTextColor;
  }

  public void setDarkTextColor(boolean darkTextColor) {
    this.darkTextColor = darkTextColor;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getFrequency() {
    return frequency;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }

  public TimeUnit getFrequencyUnit() {
    return frequencyUnit;
  }

  public void setFrequencyUnit(TimeUnit frequencyUnit) {
    this.frequencyUnit = frequencyUnit;
  }

  public Long getId() {
    return id;
  }

  /**
   * Two overloads take long and Long; only the Long one accepts null, which leaves the entity
   * without an id.
   */
  public void setId(long id) {
    this.id = id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getMaxShowCount() {
    return maxShowCount;
  }

  public void setMaxShowCount(int maxShowCount) {
    this.maxShowCount = maxShowCount;
  }

  /**
   * To-many relationship, resolved on first access.
   */
  public List<Podcast> getPodcasts() {
    // Uses the same lazy scheme as getCategoryMappings, querying the podcast DAO by this id.
    if (podcasts == null) {
      final DaoSession daoSession = this.daoSession;
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      List<Podcast> podcastsNew = daoSession.getPodcastDao()._queryContent_Podcasts(id);
      synchronized (this) {
        if (podcasts == null) {
          podcasts = podcastsNew;
        }
      }
    }
    return podcasts;
  }

  public void setPodcasts(List<Podcast> podcasts) {
    this.podcasts = podcasts;
  }

  @Override
  public String toString() {
    // Prints only active, id and title; relations are left out, so printing never triggers a lazy
    // query or a DaoException.
    return "Banner{"
        + "active=" + active
        + ", id=" + id
        + ", title='" + title + '\''
        + '}';
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public ContentHeight getHeightLandscape() {
    return heightLandscape;
  }

  public void setHeightLandscape(ContentHeight heightLandscape) {
    this.heightLandscape = heightLandscape;
  }

  /** Attaches the DAO session used to resolve relations. */
  public void __setDaoSession(DaoSession daoSession) {
    // Passing null detaches the entity; after that, any relation not yet loaded throws
    // DaoException when accessed.
    this.daoSession = daoSession;
    if (daoSession != null) {
      daoSession.getContentDao();
    }
  }

  public void setSecondaryImageUrl(String secondaryImageUrl) {
    this.secondaryImageUrl = secondaryImageUrl;
  }

    public boolean isActive() {
        return active;
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl;
    }

    @NonNull
    public Date getShowFrom() {
        return showFrom;
    }

    public void setShowFrom(@NonNull Date showFrom) {
        this.showFrom = showFrom;
    }

    @NonNull
    public Date getShowTo() {
        return showTo;
    }

    public void setShowTo(@NonNull Date showTo) {
        this.showTo = showTo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Content content = (Content) o;
        // Identity rests on id alone: two instances with the same id are equal whatever their
        // other fields hold, and two instances whose ids are both null are equal too.
        return Objects.equals(id, content.id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the id, and gives 0 when the id is null.
        return id != null ? id.hashCode() : 0;
    }
}
