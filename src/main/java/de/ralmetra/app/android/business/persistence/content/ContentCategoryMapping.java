/*
 * Links one Content to one ContentCategory by holding the content's id, and also the Content
 * itself once setContent has been called. Equality and hashing use only the mapping's own id.
 */
package de.ralmetra.app.android.business.persistence.content;

import java.util.Objects;

public class ContentCategoryMapping {

  private ContentCategory category;
  private long contentId;
  private Long id;

  private Content content;

  public ContentCategoryMapping() {
  }

  public ContentCategoryMapping(ContentCategory category, long contentId, Long id) {
    this.category = category;
    this.contentId = contentId;
    this.id = id;
  }

  public ContentCategory getCategory() {
    return category;
  }

  public long getContentId() {
    return contentId;
  }

  public Long getId() {
    return id;
  }

  public void setCategory(ContentCategory category) {
    this.category = category;
  }

  /**
   * Stores the object and copies its id under one lock, so the two stay consistent for threads
   * that also synchronize on this mapping. A null content, or one whose id is still null, throws
   * NullPointerException when the id is unboxed into the long field.
   */
  public void setContent(Content content) {
    synchronized (this) {
      this.content = content;
      contentId = content.getId();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final ContentCategoryMapping that = (ContentCategoryMapping) o;
    return Objects.equals(id, that.id);
  }

  public void setContentId(long contentId) {
    this.contentId = contentId;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }

  @Override
  public String toString() {
    // Includes the linked Content's toString, which prints only a few of its fields; prints null
    // when setContent was never called.
    return "BannerCategoryMapping{" + "banner=" + content + ", category=" + category + '}';
  }
}
