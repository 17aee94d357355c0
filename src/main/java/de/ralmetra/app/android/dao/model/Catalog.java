/*
 * Holds one catalog's data as plain mutable fields: an id, a name and type, image and link URLs,
 * and two date ranges, one for being in stores and one for visibility. Identity rests on the id
 * alone, and toString shows only the name and type.
 */
package de.ralmetra.app.android.dao.model;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Objects;

public class Catalog {

    /**
     * This is the only field that equals and hashCode use, so changing it while the object sits in
     * a HashSet or serves as a HashMap key makes later lookups miss it.
     */
    private Long id;

    private String imageUrl;
        
    private Date inStoresFrom;
    
    private Date inStoresUntil;
    
    private String name;

    private String type;
    
    private String url;

    private Date visibleFrom;

    private Date visibleUntil;

    public Catalog() {
    }

    /**
     * Stores each argument as given, Date objects included, with no checks or copies, so any of
     * them may be null.
     */
    public Catalog(final Long id,
                   final String imageUrl,
                   final Date inStoresFrom,
                   final Date inStoresUntil,
                   final String name,
                   final String type,
                   final String url,
                   final Date visibleFrom,
                   final Date visibleUntil) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.inStoresFrom = inStoresFrom;
        this.inStoresUntil = inStoresUntil;
        this.name = name;
        this.type = type;
        this.url = url;
        this.visibleFrom = visibleFrom;
        this.visibleUntil = visibleUntil;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored Date object itself, so changing it through the getter changes this
     * catalog.
     */
    public Date getInStoresFrom() {
        return inStoresFrom;
    }

    public Date getInStoresUntil() {
        return inStoresUntil;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Date getVisibleFrom() {
        return visibleFrom;
    }

    public Date getVisibleUntil() {
        return visibleUntil;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInStoresFrom(final Date inStoresFrom) {
        this.inStoresFrom = inStoresFrom;
    }

    public void setInStoresUntil(final Date inStoresUntil) {
        this.inStoresUntil = inStoresUntil;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setVisibleFrom(final Date visibleFrom) {
        this.visibleFrom = visibleFrom;
    }

    public void setVisibleUntil(final Date visibleUntil) {
        this.visibleUntil = visibleUntil;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; for example, a null id hashes to 31, because
        // Objects.hash wraps it in a one-element array.
        return Objects.hash(id);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain Catalog, even
        // with the same id.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final Catalog other = (Catalog) obj;
        // Two catalogs whose ids are both null count as equal, since Objects.equals treats two
        // nulls as equal.
        return Objects.equals(this.id, other.id);
    }

    @NonNull
    @Override
    public String toString() {
        // Only the name and type appear here, so two catalogs with different ids can print the
        // same text.
        return "Catalog{"
            + "name='" + name + '\''
            + ", type='" + type + '\''
            + '}';
    }
}
