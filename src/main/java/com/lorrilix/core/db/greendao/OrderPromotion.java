/*
 * Holds one promotion of an order: id, description, value, sort key and the owning order's id,
 * plus a lazily resolved link to that Order. Once a session is attached, getOrder loads the order
 * by orderId and caches it together with the key it was loaded for, reloading only when orderId
 * changes. setOrder updates the object, the id and the resolved key together. delete, refresh and
 * update forward to the promotion DAO and throw while the entity is detached.
 */
package com.lorrilix.core.db.greendao;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class OrderPromotion implements Serializable {

    private Long id;

    private String description;

    private double value;

    private int sortKey;

    private String orderId;

    /**
     * Cached order, valid only while order__resolvedKey equals orderId.
     */
    private Order order;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderPromotionDao myDao;

    /**
     * Transient, so after deserialization it is null and the next getOrder reloads, which needs a
     * session to be attached again.
     */
    private transient String order__resolvedKey;


    public OrderPromotion() {
    }

    public OrderPromotion(Long id) {
        this.id = id;
    }

    public OrderPromotion(Long id, String description, double value, int sortKey,
            String orderId) {
        this.id = id;
        this.description = description;
        this.value = value;
        this.sortKey = sortKey;
        this.orderId = orderId;
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which the forwarding methods throw.
        myDao = daoSession != null ? daoSession.getOrderPromotionDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, resolved on first access. */
    public Order getOrder() {
        String __key = this.orderId;
        // A null resolved key or a changed orderId forces a load; e.g. cached for "A" with orderId
        // now "B" reloads.
        if (order__resolvedKey == null || !order__resolvedKey.equals(__key)) {
            __throwIfDetached();
            OrderDao targetDao = daoSession.getOrderDao();
            Order orderNew = targetDao.load(__key);
            // Both fields are assigned under one lock so the cached order and its key stay paired.
            synchronized (this) {
                order = orderNew;
                order__resolvedKey = __key;
            }
        }
        return order;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setOrder(Order order) {
        // Null is rejected because orderId is stored in a NOT NULL column.
        if (order == null) {
            throw new DaoException(
                    "To-one property 'orderId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.order = order;
            orderId = order.getId();
            // Marking the new id as resolved keeps the next getOrder from reloading the order just
            // set.
            order__resolvedKey = orderId;
        }
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getSortKey() {
        return this.sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
