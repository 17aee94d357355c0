/*
 * Holds one podcast's title, its audio and image URLs, and a nullable contentId that links it to a
 * Content.
 */
package de.ralmetra.app.android.business.persistence.content;

public class Podcast {
  private Long contentId;
  private String title;
  private Long id;
  private String audioUrl;
  private String imageUrl;

  public Podcast() {
  }

  public Podcast(Long contentId, String title, Long id, String audioUrl, String imageUrl) {
    this.contentId = contentId;
    this.title = title;
    this.id = id;
    this.audioUrl = audioUrl;
    this.imageUrl = imageUrl;
  }

  public Long getContentId() {
    return contentId;
  }

  public String getTitle() {
    return title;
  }

  public Long getId() {
    return id;
  }

  public String getAudioUrl() {
    return audioUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Unlike ContentCategoryMapping.setContent, this keeps only the id, not the Content itself. A
   * null content clears the link by setting contentId to null instead of throwing.
   */
  public void setContent(Content content) {
    synchronized (this) {
      contentId = content == null ? null : content.getId();
    }
  }

  public void setContentId(Long contentId) {
    this.contentId = contentId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

}
