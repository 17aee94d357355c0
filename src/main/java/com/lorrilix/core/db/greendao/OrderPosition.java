/*
 * Holds one stored receipt line and links it back to its Order through orderId. Plain getters and
 * setters carry the columns. The Order object is loaded lazily through the attached DaoSession and
 * cached together with the key it was loaded for, so a changed orderId triggers a reload on the
 * next getOrder. delete, refresh and update go through the DAO that __setDaoSession installs, so
 * the entity must be attached first. getMainImage turns the three stored URL strings into one
 * ImageUris.
 */
package com.lorrilix.core.db.greendao;

import android.net.Uri;

import com.lorrilix.core.networking.image.ImageUris;

import org.greenrobot.greendao.annotation.Keep;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ORDER_POSITION".
 * One line of a stored receipt.
 */
public class OrderPosition {

    private String id;
    /**
     * Nullable wrapper, unlike price and totalPrice, so a missing base price stays null instead of
     * reading as 0.0.
     */
    private Double basePrice;
    private double price;
    private String imageHash;
    private String iconImageURL;
    private String thumbnailImageURL;
    private String detailImageURL;
    private boolean isSpecialOffer;
    private String productNumber;
    private int sortKey;
    private double taxPercentage;
    private int quantity;
    private String title;
    private double totalPrice;
    private String unityDescription;
    /**
     * Key of the owning Order; getOrder loads by this value and setOrder overwrites it.
     */
    private String orderId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderPositionDao myDao;

    /**
     * Cached result of the last getOrder or setOrder; it is reused only while order__resolvedKey
     * equals orderId.
     */
    private Order order;

    /**
     * The orderId value the cached order belongs to; null means nothing has been resolved yet, or
     * setOrder(null) was called.
     */
    private transient String order__resolvedKey;

    public OrderPosition() {
    }

    public OrderPosition(String id, Double basePrice, double price, String imageHash, String iconImageURL, String thumbnailImageURL, String detailImageURL, boolean isSpecialOffer, String productNumber, int sortKey, double taxPercentage, int quantity, String title, double totalPrice, String unityDescription, String orderId) {
        this.id = id;
        this.basePrice = basePrice;
        this.price = price;
        this.imageHash = imageHash;
        this.iconImageURL = iconImageURL;
        this.thumbnailImageURL = thumbnailImageURL;
        this.detailImageURL = detailImageURL;
        this.isSpecialOffer = isSpecialOffer;
        this.productNumber = productNumber;
        this.sortKey = sortKey;
        this.taxPercentage = taxPercentage;
        this.quantity = quantity;
        this.title = title;
        this.totalPrice = totalPrice;
        this.unityDescription = unityDescription;
        this.orderId = orderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: daoSession and myDao become null, and getOrder and the
        // delete, refresh and update methods then throw DaoException.
        myDao = daoSession != null ? daoSession.getOrderPositionDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public String getThumbnailImageURL() {
        return thumbnailImageURL;
    }

    public void setThumbnailImageURL(String thumbnailImageURL) {
        this.thumbnailImageURL = thumbnailImageURL;
    }

    public String getDetailImageURL() {
        return detailImageURL;
    }

    public void setDetailImageURL(String detailImageURL) {
        this.detailImageURL = detailImageURL;
    }

    public boolean getIsSpecialOffer() {
        return isSpecialOffer;
    }

    public void setIsSpecialOffer(boolean isSpecialOffer) {
        this.isSpecialOffer = isSpecialOffer;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUnityDescription() {
        return unityDescription;
    }

    public void setUnityDescription(String unityDescription) {
        this.unityDescription = unityDescription;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** To-one relationship, resolved on first access. */
    public Order getOrder() {
        String __key = this.orderId;
        // Reloads whenever nothing is cached yet or orderId changed since the last resolve; e.g.
        // resolved for "A", then setOrderId("B") makes this call load "B". When orderId is null
        // the check is true on every call, so every call queries again.
        if (order__resolvedKey == null || !order__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderDao targetDao = daoSession.getOrderDao();
            // The query runs outside the lock, so two threads may both load; the later assignment
            // below wins.
            Order orderNew = targetDao.load(__key);
            // Order and its key are written together under the lock, so the pair is updated as one
            // step.
            synchronized (this) {
                order = orderNew;
                order__resolvedKey = __key;
            }
        }
        return order;
    }

    public void setOrder(Order order) {
        synchronized (this) {
            this.order = order;
            // Keeps orderId in line with the given object; a null order clears the foreign key
            // too.
            orderId = order == null ? null : order.getId();
            // Marks the given object as resolved for this key, so the next getOrder returns it
            // without a query unless orderId changes; after setOrder(null) the key is null and
            // getOrder queries again.
            order__resolvedKey = orderId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao stays null until __setDaoSession is called with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** The stored image URLs as ImageUris; null when the position was saved without a main image. */
    @Keep
    public ImageUris getMainImage() {
        // Returns null only when all three URLs are missing; one present URL is enough for a
        // result.
        if (iconImageURL == null && thumbnailImageURL == null && detailImageURL == null) {
            return null;
        }
        // Each missing URL is parsed from an empty string instead of null; e.g. a position with
        // only a thumbnail URL gives an ImageUris whose icon and detail Uris come from empty
        // strings.
        return new ImageUris(Uri.parse(iconImageURL != null ? iconImageURL : ""),
                Uri.parse(thumbnailImageURL != null ? thumbnailImageURL : ""),
                Uri.parse(detailImageURL != null ? detailImageURL : ""));
    }

}
