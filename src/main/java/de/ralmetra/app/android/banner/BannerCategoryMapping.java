/*
 * Record linking one banner to one category, identified by its own id. It keeps the banner's id
 * alongside an optional reference to the banner object itself. Equality and hashing use only the
 * mapping id, never the banner or the category.
 */
package de.ralmetra.app.android.banner;

import java.util.Objects;

/**
 * Maps a banner to one of its categories.
 */
public class BannerCategoryMapping {

    private Banner banner;

    private long bannerId;

    private Category category;

    private Long id;

    public BannerCategoryMapping(long bannerId, Category category, Long id) {
        this.bannerId = bannerId;
        this.category = category;
        this.id = id;
    }

    public BannerCategoryMapping() {
    }
    public long getBannerId() {
        return this.bannerId;
    }
    public Category getCategory() {
        return this.category;
    }
    public Long getId() {
        return this.id;
    }
    /**
     * Stores the reference first, then copies the banner's id so the two stay in step. The banner
     * must already have an id: a null id throws NullPointerException when it is unboxed, after the
     * reference has already been replaced.
     */
    public void setBanner(Banner banner) {
        synchronized (this) {
            this.banner = banner;
            bannerId = banner.getId();
        }
    }
    /**
     * Changes only the id, leaving any stored banner reference as it was, so the two can then
     * disagree.
     */
    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerCategoryMapping that = (BannerCategoryMapping) o;
        return Objects.equals(id, that.id);
    }

    public void setCategory(Category category) {
        this.category = category;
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
        return "BannerCategoryMapping{" +
                "banner=" + banner +
                ", category=" + category +
                '}';
    }
}
