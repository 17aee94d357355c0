package com.lorrilix.core.db.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ORDERS".
 * A stored receipt; its positions and promotions point to it through their orderId.
 */
public class Order {

    private String id;
    private java.util.Date date;
    private String orderNr;
    private String paymentType;
    private double total;
    private String transactionId;
    private String siteAddress;
    private Integer earnedLoyaltyPoints;
    private boolean hasInvoice;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderDao myDao;
    private List<OrderPosition> orderPositions;
    private List<OrderPromotion> orderPromotions;

    public Order() {
    }

    public Order(String id, java.util.Date date, String orderNr, String paymentType, double total, String transactionId, String siteAddress, Integer earnedLoyaltyPoints, boolean hasInvoice) {
        this.id = id;
        this.date = date;
        this.orderNr = orderNr;
        this.paymentType = paymentType;
        this.total = total;
        this.transactionId = transactionId;
        this.siteAddress = siteAddress;
        this.earnedLoyaltyPoints = earnedLoyaltyPoints;
        this.hasInvoice = hasInvoice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getOrderNr() {
        return orderNr;
    }

    public void setOrderNr(String orderNr) {
        this.orderNr = orderNr;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public Integer getEarnedLoyaltyPoints() {
        return earnedLoyaltyPoints;
    }

    public void setEarnedLoyaltyPoints(Integer earnedLoyaltyPoints) {
        this.earnedLoyaltyPoints = earnedLoyaltyPoints;
    }

    public boolean getHasInvoice() {
        return hasInvoice;
    }

    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderPosition> getOrderPositions() {
        if (orderPositions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderPositionDao targetDao = daoSession.getOrderPositionDao();
            List<OrderPosition> orderPositionsNew = targetDao._queryOrder_OrderPositions(id);
            synchronized (this) {
                if (orderPositions == null) {
                    orderPositions = orderPositionsNew;
                }
            }
        }
        return orderPositions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderPositions() {
        orderPositions = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderPromotion> getOrderPromotions() {
        if (orderPromotions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderPromotionDao targetDao = daoSession.getOrderPromotionDao();
            List<OrderPromotion> orderPromotionsNew = targetDao._queryOrder_OrderPromotions(id);
            synchronized (this) {
                if (orderPromotions == null) {
                    orderPromotions = orderPromotionsNew;
                }
            }
        }
        return orderPromotions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrderPromotions() {
        orderPromotions = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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

}
