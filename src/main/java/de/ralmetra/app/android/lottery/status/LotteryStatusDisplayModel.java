/*
 * Mutable holder of the values shown on the status screen, filled through setters. The activity
 * reads it, and the content view passes it to the item mapper. Every field starts at its Java
 * default: null for strings, lists and objects, zero for ticketCount and false for both flags, so
 * readers must handle unset values.
 */
package de.ralmetra.app.android.lottery.status;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusProductTierItemDisplayModel;

import java.util.List;

@SuppressWarnings("unused")
public class LotteryStatusDisplayModel {

    private String title;
    private String subtitle;
    private Policy policy;
    private String legalText;
    /**
     * A single coupon kept separate from the wonCoupons list.
     */
    private CouponDisplayModel coupon;
    private String headline;
    /**
     * Product tiers and tiers are separate lists with different element types.
     */
    private List<LotteryStatusProductTierItemDisplayModel> productTiers;
    /**
     * A primitive, so an unset count reads as 0 rather than null.
     */
    private int ticketCount;
    private String note;
    private List<LotteryStatusTierDisplayModel> tiers;
    private String ctaText;
    private String disclaimer;
    private List<CouponDisplayModel> wonCoupons;

    private boolean active;
    /**
     * Package-visible with no setter, so only code in this package can assign it; the activity
     * reads it through isLego to choose the toolbar title.
     */
    boolean lego;

    public void setCtaText(final String ctaText) {
        this.ctaText = ctaText;
    }

    public void setDisclaimer(final String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * The list reference is stored as passed, so later changes made by the caller show through
     * getWonCoupons.
     */
    public void setWonCoupons(final List<CouponDisplayModel> wonCoupons) {
        this.wonCoupons = wonCoupons;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Policy getPolicy() {
        return policy;
    }

    public String getLegalText() {
        return legalText;
    }

    public CouponDisplayModel getCoupon() {
        return coupon;
    }

    public String getHeadline() {
        return headline;
    }

    public List<LotteryStatusProductTierItemDisplayModel> getProductTiers() { return productTiers; }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getNote() {
        return note;
    }

    public List<LotteryStatusTierDisplayModel> getTiers() {
        return tiers;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public List<CouponDisplayModel> getWonCoupons() {
        return wonCoupons;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLego() {
        return lego;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPolicy(final Policy policy) {
        this.policy = policy;
    }

    public void setLegalText(final String legalText) {
        this.legalText = legalText;
    }

    public void setCoupon(final CouponDisplayModel coupon) {
        this.coupon = coupon;
    }

    public void setHeadline(final String headline) {
        this.headline = headline;
    }

    public void setProductTiers(final List<LotteryStatusProductTierItemDisplayModel> productTiers) {
        this.productTiers = productTiers;
    }

    public void setTicketCount(final int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setTiers(final List<LotteryStatusTierDisplayModel> tiers) {
        this.tiers = tiers;
    }
}
