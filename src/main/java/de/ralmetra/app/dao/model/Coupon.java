package de.ralmetra.app.dao.model;

import de.greenrobot.dao.DaoException;
import de.ralmetra.app.dao.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Active greenDAO entity. inWallet is the synced wallet state and inWalletLocal the locally
 * changed one; QR generation compares the two. delete, refresh, update and getCouponCategoryList
 * need an attached DaoSession.
 */
public class Coupon {

    /**
     * The primary local key.
     */
    private Long primary;

    /**
     * The EAN (European Article Number).
     */
    private String ean;

    /**
     * The coupon identifier.
     */
    private String id;

    /**
     * The title of the coupon.
     */
    private String title;

    /**
     * The subtitle of the coupon.
     */
    private String subtitle;

    /**
     * The description of the coupon
     */
    private String description;

    /**
     * The legal notice of the coupon.
     */
    private String legalNote;

    /**
     * The rebate value of the coupon.
     */
    private String rebateValue;

    /**
     * The rebate text of the coupon.
     */
    private String rebateText;

    /**
     * The rebate explanation of the coupon.
     */
    private String rebateExplanation;

    /**
     * The coupon image.
     */
    private String imageUrl;

    /**
     * The brand logo image.
     */
    private String brandLogoUrl;

    /**
     * The brand name for the coupon
     */
    private String brandName;

    /**
     * The store limit the coupon works on.
     */
    private String storeLimit;

    /**
     * The type of the coupon.
     */
    private int couponType;

    /**
     * Whether the coupon is expired or not.
     */
    private boolean expired;

    /**
     * The date and time from which the coupon will be shown.
     */
    private Date showFrom;

    /**
     * The date and time until which the coupon will be shown.
     */
    private Date showTo;

    /**
     * The category identifiers of the coupon.
     */
    private List<Integer> category;

    /**
     * The sorting priority of the coupon.
     */
    private long priority;

    /**
     * The {@link java.util.Date date and time} at which the coupon was last loaded.
     */
    private Date loadedAt;

    /**
     * The coupon status indicating whether the coupon exists in the user's electronic wallet.
     */
    private boolean inWallet;

    /**
     * The coupon status indicating whether the coupon exists in the user's electronic wallet. This
     * status is updated locally.
     */
    private boolean inWalletLocal;

    /**
     * Whether a coupon can be added only once to the wallet.
     */
    private boolean onlyOnePerWallet;


    /**
     * The coupon status indicating whether the coupon has been seen by the user.
     */
    private boolean hasBeenSeen;

    /**
     * The scan status of the coupon.
     */
    private int scanned;

    /**
     * The coupon status indicating whether the coupon has been redeemed by the user.
     */
    private boolean redeemed;

    /**
     * The last-changed date of the coupon's user interface status.
     */
    private Date localChangeDate;

    /* lazily loaded relation */
    private List<CouponCategory> couponCategoryList;

    /* used internally by DAO for keeping the relation */
    private transient DaoSession daoSession;

    /* used by active entity */
    private transient CouponDao myDao;

    @SuppressWarnings("unused")
    public Coupon() {
    }

    @SuppressWarnings("unused")
    public Coupon(Long primary) {
        this.primary = primary;
    }

    /**
     * Parameter order differs from field order, so callers must match positions exactly. category
     * and the lazily loaded couponCategoryList are not set here.
     */
    @SuppressWarnings({"ConstructorWithTooManyParameters", "unused"})
    public Coupon(Long primary, String ean, String id, String title, String description,
                  String legalNote, String rebateValue, String rebateText,
                  String imageUrl, String brandLogoUrl, String brandName, String storeLimit,
                  Date showFrom, Date showTo, Date loadedAt, boolean inWallet,
                  boolean inWalletLocal, boolean hasBeenSeen, Date localChangeDate, long priority,
                  boolean redeemed, String subtitle, int scanned, int couponType,
                  String rebateExplanation, boolean expired, boolean onlyOnePerWallet) {
        this.primary = primary;
        this.ean = ean;
        this.id = id;
        this.title = title;
        this.description = description;
        this.legalNote = legalNote;
        this.rebateValue = rebateValue;
        this.rebateText = rebateText;
        this.imageUrl = imageUrl;
        this.brandLogoUrl = brandLogoUrl;
        this.brandName = brandName;
        this.storeLimit = storeLimit;
        this.showFrom = showFrom;
        this.showTo = showTo;
        this.loadedAt = loadedAt;
        this.inWallet = inWallet;
        this.inWalletLocal = inWalletLocal;
        this.hasBeenSeen = hasBeenSeen;
        this.localChangeDate = localChangeDate;
        this.priority = priority;
        this.redeemed = redeemed;
        this.subtitle = subtitle;
        this.scanned = scanned;
        this.couponType = couponType;
        this.rebateExplanation = rebateExplanation;
        this.expired = expired;
        this.onlyOnePerWallet = onlyOnePerWallet;
    }

    /**
     * Calculates the difference from validFrom to today.
     *
     * @param validFromDate the date when the promotion starts
     * @return Days until the promotion starts
     */
    private int calcDifferenceFromToday(final Date validFromDate) {
        // Moves the reference time to midnight of today, so any time on the same day counts as day
        // 0.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        final Date refDate = calendar.getTime();

        // The days are taken between midnight today and validFromDate. The sign is then fixed by
        // comparing the two times.
        int days = DateTimeUtils.calculateDifferenceInDays(refDate, validFromDate);
        if (validFromDate.getTime() < refDate.getTime()) {
            // it should be a negative amount of days
            days *= -1;
        }
        return days;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and delete, refresh and update
        // throw.
        myDao = daoSession != null ? daoSession.getCouponDao() : null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        } else {
            myDao.delete(this);
        }
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * No constructor or setter shown assigns this field; persisted categories are read through
     * getCouponCategoryList.
     */
    public List<Integer> getCategory() {
        return category;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CouponCategory> getCouponCategoryList() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // kept, and every caller gets that list.
        if (couponCategoryList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            } else {
                CouponCategoryDao targetDao = daoSession.getCouponCategoryDao();
                // Looked up by primary, so this needs a coupon that is already stored with its
                // key.
                List<CouponCategory> couponCategoryListNew = targetDao._queryCoupon_CouponCategoryList(primary);
                synchronized (this) {
                    if (couponCategoryList == null) {
                        couponCategoryList = couponCategoryListNew;
                    }
                }
            }
        }
        return couponCategoryList;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDescription() {
        return description;
    }

    public String getEan() {
        return ean;
    }

    public boolean getExpired() {
        return expired;
    }

    public boolean getHasBeenSeen() {
        return hasBeenSeen;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getInWallet() {
        return inWallet;
    }

    public boolean getInWalletLocal() {
        return inWalletLocal;
    }

    public String getLegalNote() {
        return legalNote;
    }

    public Date getLoadedAt() {
        return loadedAt;
    }

    public Date getLocalChangeDate() {
        return localChangeDate;
    }

    public boolean getOnlyOnePerWallet() {
        return onlyOnePerWallet;
    }

    public Long getPrimary() {
        return primary;
    }

    public long getPriority() {
        return priority;
    }

    public String getRebateExplanation() {
        return rebateExplanation;
    }

    public String getRebateText() {
        return rebateText;
    }

    public String getRebateValue() {
        return rebateValue;
    }

    public boolean getRedeemed() {
        return redeemed;
    }

    public int getScanned() {
        return scanned;
    }

    public Date getShowFrom() {
        return showFrom;
    }

    public Date getShowTo() {
        return showTo;
    }

    public String getStoreLimit() {
        return storeLimit;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        } else {
            myDao.refresh(this);
        }
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCouponCategoryList() {
        // Synchronized on this, like the assignment in getCouponCategoryList, so a reset cannot
        // interleave with that assignment. The next get queries again.
        couponCategoryList = null;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setHasBeenSeen(boolean hasBeenSeen) {
        this.hasBeenSeen = hasBeenSeen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInWallet(boolean inWallet) {
        this.inWallet = inWallet;
    }

    public void setInWalletLocal(boolean inWalletLocal) {
        this.inWalletLocal = inWalletLocal;
    }

    public void setLegalNote(String legalNote) {
        this.legalNote = legalNote;
    }

    public void setLoadedAt(Date loadedAt) {
        this.loadedAt = loadedAt;
    }

    public void setLocalChangeDate(Date localChangeDate) {
        this.localChangeDate = localChangeDate;
    }

    public void setOnlyOnePerWallet(boolean onlyOnePerWallet) {
        this.onlyOnePerWallet = onlyOnePerWallet;
    }

    public void setPrimary(Long primary) {
        this.primary = primary;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setRebateExplanation(String rebateExplanation) {
        this.rebateExplanation = rebateExplanation;
    }

    public void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    public void setRebateValue(String rebateValue) {
        this.rebateValue = rebateValue;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public void setScanned(int scanned) {
        this.scanned = scanned;
    }

    public void setShowFrom(Date showFrom) {
        this.showFrom = showFrom;
    }

    public void setShowTo(Date showTo) {
        this.showTo = showTo;
    }

    public void setStoreLimit(String storeLimit) {
        this.storeLimit = storeLimit;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        } else {
            myDao.update(this);
        }
    }

    /**
     * True only when showFrom lies after today. Example: showFrom tomorrow gives 1, so it is a
     * preview; showFrom today gives 0, so it is not. A null showFrom is never a preview.
     */
    public boolean isPreview() {
        return showFrom != null && calcDifferenceFromToday(showFrom) > 0;
    }

}
