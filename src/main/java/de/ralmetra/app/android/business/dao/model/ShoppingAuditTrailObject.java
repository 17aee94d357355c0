/*
 * Holds one shopping audit-trail entry: an item's ean, title and quantity on a list, its
 * Position.Origin, two dates and a flag for whether it still waits to sync. It is a mutable bean
 * filled either through the all-fields constructor or the setters, which is how
 * ShoppingAuditTrailObjectDao builds and refreshes it from cursor rows. Identity rests only on the
 * database id.
 */
package de.ralmetra.app.android.business.dao.model;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Objects;

public class ShoppingAuditTrailObject {
    private String ean;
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

    public ShoppingAuditTrailObject(String ean,Long id,long listId,Position.Origin origin,int quantity,Date sortDate,boolean syncPending,Date timestamp,String title) {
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
     * Returns the same field as isSyncPending; the DAO uses this form.
     */
    public boolean getSyncPending() {
        return this.syncPending;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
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


    public boolean isSyncPending() {
        return syncPending;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShoppingAuditTrailObject that = (ShoppingAuditTrailObject) o;
        // Compares only ids, so two unsaved objects with null ids are equal to each other whatever
        // their other fields hold.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: every null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only ean, listId, quantity, timestamp and title; id, origin, sortDate and
        // syncPending are left out.
        return "ShoppingAuditTrailObject{" +
                "ean='" + ean + '\'' +
                ", listId=" + listId +
                ", quantity=" + quantity +
                ", timestamp=" + timestamp +
                ", title='" + title + '\'' +
                '}';
    }

}
