/*
 * Holds one integer category value tied to a coupon through couponId, with id as its own nullable
 * key. It has only plain fields with getters and setters.
 */
package de.ralmetra.app.android.business.dao.model;

public class CouponCategory {

    private Long id;

    /**
     * couponId is a primitive long, so it reads 0 rather than null until it is set.
     */
    private long couponId;
    private int value;

    public CouponCategory() {
    }

    public CouponCategory(long couponId, Long id, int value) {
        this.couponId = couponId;
        this.id = id;
        this.value = value;
    }

    public long getCouponId() {
        return this.couponId;
    }

    public Long getId() {
        return this.id;
    }

    public int getValue() {
        return this.value;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
