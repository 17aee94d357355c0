/*
 * Holds one product entry of a shopping history: its ean, brand, title, two image URLs, an int of
 * flags, the list it belongs to and when it was last updated. It is a plain mutable bean with an
 * all-fields constructor and setters, and no field is checked or derived. As with the audit-trail
 * entries, equality and hashing depend on id alone.
 */
package de.ralmetra.app.android.business.dao.model;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Objects;

public class ShoppingHistoryItem {
    private String brand;
    private String ean;
    private String eegImageUrl;
    private int flags;
    private Long id;
    private String imageUrl;
    private Date lastUpdated;
    /**
     * Unlike the primitive listId in ShoppingAuditTrailObject, this one is a Long and may be null.
     */
    private Long listId;
    private String title;

    public ShoppingHistoryItem() {
    }

    public ShoppingHistoryItem(String brand, String ean, String eegImageUrl, int flags, Long id, String imageUrl, Date lastUpdated, Long listId, String title) {
        this.brand = brand;
        this.ean = ean;
        this.eegImageUrl = eegImageUrl;
        this.flags = flags;
        this.id = id;
        this.imageUrl = imageUrl;
        this.lastUpdated = lastUpdated;
        this.listId = listId;
        this.title = title;
    }

    public String getBrand() {
        return brand;
    }

    public String getEan() {
        return ean;
    }

    public String getEegImageUrl() {
        return eegImageUrl;
    }

    public int getFlags() {
        return flags;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public Long getListId() {
        return listId;
    }

    public String getTitle() {
        return title;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setEegImageUrl(String eegImageUrl) {
        this.eegImageUrl = eegImageUrl;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setListId(Long listId) {
        this.listId = listId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShoppingHistoryItem that = (ShoppingHistoryItem) o;
        // Only ids are compared, so items with different contents but the same id are equal, and
        // two items with null ids are equal too.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: every null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        // The label text differs from the class name, and only listId and title are printed.
        return "ShoppingListHistoryElement{" +
                "listId=" + listId +
                ", title='" + title + '\'' +
                '}';
    }
}
