/*
 * Plain holder for one shopping-list entry: EAN, title, quantity, origin, owning list id, two
 * dates and a pending-sync flag. Identity rests on the nullable Long id alone, because equals and
 * hashCode ignore every other field. Fields are set through the full constructor or the setters,
 * and nothing here validates them.
 */
package de.ralmetra.app.android.dao.model;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Objects;

public class ShoppingAuditTrailObject {

    private String ean;

    /**
     * Boxed so that an object can exist without an id; null is also handled by equals and
     * hashCode.
     */
    private Long id;

    private long listId;

    private Position.Origin origin;

    private int quantity;

    @NonNull
    private Date sortDate;

    private boolean syncPending;

    @NonNull
    private Date timestamp;

    @NonNull
    private String title;

    public ShoppingAuditTrailObject() {
    }

    public ShoppingAuditTrailObject(String ean, Long id, long listId, Position.Origin origin,
                                    int quantity, Date sortDate, boolean syncPending, Date timestamp,
                                    String title) {
        this.ean = ean;
        this.id = id;
        this.listId = listId;
        this.origin = origin;
        this.quantity = quantity;
        this.sortDate = sortDate;
        this.syncPending = syncPending;
        this.timestamp = timestamp;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShoppingAuditTrailObject that = (ShoppingAuditTrailObject) o;
        // Compares only id, so two objects whose ids are both null are equal, since Objects.equals
        // treats two nulls as equal, whatever their other fields.
        return Objects.equals(id, that.id);
    }

    public String getEan() {
        return ean;
    }

    public Long getId() {
        return id;
    }

    public long getListId() {
        return listId;
    }

    public Position.Origin getOrigin() {
        return origin;
    }

    public int getQuantity() {
        return quantity;
    }

    public Date getSortDate() {
        return sortDate;
    }

    /**
     * Returns the same value as isSyncPending, because both getters read the one field.
     */
    public boolean getSyncPending() {
        return syncPending;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: a null id hashes to 0, and an id of 5 hashes to Long's
        // hash of 5, which is 5.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isSyncPending() {
        return syncPending;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setOrigin(Position.Origin origin) {
        this.origin = origin;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSortDate(Date sortDate) {
        this.sortDate = sortDate;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out id, origin, sortDate and syncPending.
        return "ShoppingAuditTrailObject{" +
                "ean='" + ean + '\'' +
                ", listId=" + listId +
                ", quantity=" + quantity +
                ", timestamp=" + timestamp +
                ", title='" + title + '\'' +
                '}';
    }
}
