package de.ralmetra.app.dao.model;

/**
 * couponId holds the primary key of the owning Coupon; Coupon.getCouponCategoryList loads these
 * rows by that key.
 */
public class CouponCategory {
    private Long id;

    private int value;

    /**
     * Not-null value.
     */
    private long couponId;

    public CouponCategory() {
    }

    @SuppressWarnings("unused")
    public CouponCategory(Long id) {
        this.id = id;
    }

    /**
     * Argument order is value, id, couponId, not the field order; swapping id and couponId still
     * compiles.
     */
    public CouponCategory(int value, Long id, long couponId) {
        this.value = value;
        this.id = id;
        this.couponId = couponId;
    }

    /** Not-null value. */
    public long getCouponId() {
        return couponId;
    }

    public Long getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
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
