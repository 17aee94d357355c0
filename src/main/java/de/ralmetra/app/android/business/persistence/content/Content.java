package de.ralmetra.app.android.business.persistence.content;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.DaoSession;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity. Equality and hashing use the id only, so two instances whose id is still null
 * compare equal.
 */
public class Content {
  private boolean active;
  private Long id;
  private String title;
  private String subtitle;
  private int position;
  private String key;
  private ContentType type;
  private String url;
  private String imageUrl;
  private String imageUrlLarge;
  private Long trackingId;
  private boolean sponsored;
  private int displayDuration;
  private TimeUnit durationUnit;
  private int priority;
  private String buttonLabel;
  private boolean highlighted;
  private int slot;
  private int weight;
  private String imageUrlShoppingBackground;
  private String imageUrlShopping;

  @NonNull private Date startDate;
  @NonNull private Date endDate;
  /**
   * Used to resolve relations
   */
  private transient DaoSession daoSession;

  /**
   * Relation caches. Null means not yet loaded, and the getters then query the attached session.
   */
  private List<ContentCategoryMapping> categoryMappings;
  private List<Podcast> podcasts;

  private ContentHeight heightPortrait;
  private ContentHeight heightLandscape;

  public Content() {
  }

  /**
   * The parameter order differs from the field order, and many neighbouring parameters are Strings
   * or ints. A swap still compiles, so positional callers must follow this order exactly (id is
   * the 15th argument).
   */
  public Content(
      boolean active,
      String key,
      int position,
      String url,
      String imageUrl,
      String imageUrlLarge,
      String imageUrlShoppingBackground,
      String imageUrlShopping,
      Long trackingId,
      boolean highlighted,
      boolean sponsored,
      String buttonLabel,
      int displayDuration,
      TimeUnit durationUnit,
      Long id,
      int priority,
      int slot,
      int weight,
      String subtitle,
      @NonNull Date startDate,
      @NonNull Date endDate,
      String title,
      ContentType type,
      ContentHeight heightPortrait,
      ContentHeight heightLandscape
  ) {
    this.active = active;
    this.key = key;
    this.position = position;
    this.url = url;
    this.imageUrl = imageUrl;
    this.imageUrlLarge = imageUrlLarge;
    this.imageUrlShoppingBackground = imageUrlShoppingBackground;
    this.imageUrlShopping = imageUrlShopping;
    this.trackingId = trackingId;
    this.highlighted = highlighted;
    this.sponsored = sponsored;
    this.buttonLabel = buttonLabel;
    this.displayDuration = displayDuration;
    this.durationUnit = durationUnit;
    this.id = id;
    this.priority = priority;
    this.slot = slot;
    this.weight = weight;
    this.subtitle = subtitle;
    this.startDate = startDate;
    this.endDate = endDate;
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

  public boolean isSponsored() {
    return sponsored;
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
  public String getKey() {
    return key;
  }

  public void setKey(@NonNull String key) {
    this.key = key;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getImageUrlLarge() {
    return imageUrlLarge;
  }

  public void setImageUrlLarge(String imageUrlLarge) {
    this.imageUrlLarge = imageUrlLarge;
  }

  public String getImageUrlShoppingBackground() {
    return imageUrlShoppingBackground;
  }

  public void setImageUrlShoppingBackground(String imageUrlShoppingBackground) {
    this.imageUrlShoppingBackground = imageUrlShoppingBackground;
  }

  public String getImageUrlShopping() {
    return imageUrlShopping;
  }

  public void setImageUrlShopping(String imageUrlShopping) {
    this.imageUrlShopping = imageUrlShopping;
  }

  public Long getTrackingId() {
    return trackingId;
  }

  public void setTrackingId(Long trackingId) {
    this.trackingId = trackingId;
  }

  /**
   * To-many relationship, resolved on first access.
   */
  public List<ContentCategoryMapping> getCategoryMappings() {
    // Throws DaoException when no session is attached. Setting the list to null through the setter
    // makes the next call query again.
    if (categoryMappings == null) {
      final DaoSession daoSession = this.daoSession;
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // The query runs outside the lock, so two threads may both query, but only the first result
      // is kept and every caller gets the same list.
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

  public boolean isHighlighted() {
    return highlighted;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public boolean isSponsoredEnabled() {
    return sponsored;
  }

  public void setSponsored(boolean sponsored) {
    this.sponsored = sponsored;
  }

  public String getButtonLabel() {
    return buttonLabel;
  }

  public void setButtonLabel(String buttonLabel) {
    this.buttonLabel = buttonLabel;
  }

  public int getDisplayDuration() {
    return displayDuration;
  }

  public void setDisplayDuration(int displayDuration) {
    this.displayDuration = displayDuration;
  }

  public TimeUnit getDurationUnit() {
    return durationUnit;
  }

  public void setDurationUnit(TimeUnit durationUnit) {
    this.durationUnit = durationUnit;
  }

  public Long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  /**
   * To-many relationship, resolved on first access.
   */
  public List<Podcast> getPodcasts() {
    // Same lazy loading as getCategoryMappings(). It throws DaoException when detached and keeps
    // only the first loaded list.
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
    return "Banner{"
        + "active=" + active
        + ", id=" + id
        + ", title='" + title + '\''
        + '}';
  }

  public int getSlot() {
    return slot;
  }

  public void setSlot(int slot) {
    this.slot = slot;
  }

  public int getWeight() {
    return weight;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  public ContentHeight getHeightLandscape() {
    return heightLandscape;
  }

  public void setHeightLandscape(ContentHeight heightLandscape) {
    this.heightLandscape = heightLandscape;
  }

  /** Attaches the DAO session used to resolve relations. */
  public void __setDaoSession(DaoSession daoSession) {
    // Passing null detaches the entity, after which any relation not yet loaded throws on access.
    this.daoSession = daoSession;
    if (daoSession != null) {
      daoSession.getContentDao();
    }
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

    public boolean isActive() {
        return active;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(@NonNull Date startDate) {
        this.startDate = startDate;
    }

    @NonNull
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(@NonNull Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Compares getClass(), so a subclass instance is never equal to a Content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Content content = (Content) o;
        return Objects.equals(id, content.id);
    }

    @Override
    public int hashCode() {
        // Matches equals(): a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }
}
