/*
 * Holds one coupon's data as fields with getters and setters, and can be attached to a greenDAO
 * session. After __setDaoSession attaches a session, delete, update and refresh pass this object
 * to that session's Coupon DAO. getCouponCategoryList asks the CouponCategory DAO for the list
 * belonging to primary and caches it until resetCouponCategoryList clears it. Without a session,
 * each of these calls throws DaoException. isPreview decides from showFrom and DateTimeUtils
 * whether the coupon is not yet shown. Coupon$$Parcelable copies most scalar fields, but not tags,
 * category, couponCategoryList or either session field.
 */
package de.ralmetra.app.android.business.dao.model;

import de.ralmetra.app.android.business.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

/**
 * GreenDao entity holding the stored coupon data.
 */
@Parcel
public class Coupon {

    /**
     * This is the database key. It is a Long so it can be null, and it is the parameter of the
     * category query. When parcelled, it is written behind a null flag.
     */
    private Long primary;

    /**
     * A lazily filled cache. getCouponCategoryList fills it while holding this object's monitor,
     * and resetCouponCategoryList clears it.
     */
    private List<CouponCategory> couponCategoryList;
    /**
     * tags and category are plain holders with only getters and setters. Coupon$$Parcelable does
     * not copy them, so on a parcelled copy they are null.
     */
    private Set<String> tags;

    private List<Integer> category;

    /**
     * isValidCoupon checks only this field, and toString prints only this field.
     */
    private String ean;

    private String id;
    private String note;
    private String searchTexts;
    private int maxRedemptions;
    private boolean redeemed;
    private String description;
    private String personalMessage;
    private String title;
    private String products;
    private String brandLogoUrl;
    private Date loadedAt;
    private boolean expired;
    private boolean redeemableOnline;
    private boolean redeemableAtPos;
    private int couponType;
    private int scanned;
    private String imageUrl;
    private String legalNote;
    private String rebateExplanation;
    private int lotteryTypeId;
    /**
     * tierTypeId and lotteryTickets are Integer and may be null. The int and boolean fields
     * default to 0 and false.
     */
    private Integer tierTypeId;
    private Date localChangeDate;
    private Integer lotteryTickets;
    private String brandName;
    private String rebateValue;
    private String campaignId;
    private String birthdaySplashURL;
    private boolean onlyOnePerWallet;
    private String bonusCouponDescription;
    private long priority;
    private boolean hasBeenSeen;
    private String rebateText;
    private boolean biocide;
    private boolean inWallet;
    private int redemptions;
    private String subtitle;
    private String storeLimit;
    private boolean inWalletLocal;
    private Date showFrom;
    private Date showTo;

    /**
     * Used to resolve relations. Either this package's session or the older app's
     * (dao.model.DaoSession), which stores coupons too; both register the DAOs by entity class.
     */
    private transient AbstractDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient AbstractDao<Coupon, Long> myDao;

    /**
     * Coupon$$Parcelable.read uses this constructor. Every field starts at its default and no
     * session is attached.
     */
    public Coupon() {

    }

    /**
     * Sets every scalar field that Coupon$$Parcelable copies. It leaves tags, category, the
     * category cache and the session unset, so the object starts detached.
     */
    public Coupon(boolean biocide, String birthdaySplashURL,
                  String bonusCouponDescription, String brandLogoUrl,
                  String brandName, String campaignId, int couponType, String description,
                  String ean, boolean expired, boolean hasBeenSeen, String id, String imageUrl,
                  boolean inWallet, boolean inWalletLocal, String legalNote, Date loadedAt,
                  Date localChangeDate, Integer lotteryTickets, int lotteryTypeId, int maxRedemptions,
                  String note, boolean onlyOnePerWallet, String personalMessage, Long primary,
                  long priority, String products, String rebateExplanation, String rebateText,
                  String rebateValue, boolean redeemed, int redemptions, int scanned, String searchTexts,
                  Date showFrom, Date showTo, String storeLimit, String subtitle, String title,
                  boolean redeemableAtPos, boolean redeemableOnline) {
        this.biocide = biocide;
        this.birthdaySplashURL = birthdaySplashURL;
        this.bonusCouponDescription = bonusCouponDescription;
        this.brandLogoUrl = brandLogoUrl;
        this.brandName = brandName;
        this.campaignId = campaignId;
        this.couponType = couponType;
        this.description = description;
        this.ean = ean;
        this.expired = expired;
        this.hasBeenSeen = hasBeenSeen;
        this.id = id;
        this.imageUrl = imageUrl;
        this.inWallet = inWallet;
        this.inWalletLocal = inWalletLocal;
        this.legalNote = legalNote;
        this.loadedAt = loadedAt;
        this.localChangeDate = localChangeDate;
        this.lotteryTickets = lotteryTickets;
        this.lotteryTypeId = lotteryTypeId;
        this.maxRedemptions = maxRedemptions;
        this.note = note;
        this.onlyOnePerWallet = onlyOnePerWallet;
        this.personalMessage = personalMessage;
        this.primary = primary;
        this.priority = priority;
        this.products = products;
        this.rebateExplanation = rebateExplanation;
        this.rebateText = rebateText;
        this.rebateValue = rebateValue;
        this.redeemed = redeemed;
        this.redemptions = redemptions;
        this.scanned = scanned;
        this.searchTexts = searchTexts;
        this.showFrom = showFrom;
        this.showTo = showTo;
        this.storeLimit = storeLimit;
        this.subtitle = subtitle;
        this.title = title;
        this.redeemableAtPos = redeemableAtPos;
        this.redeemableOnline = redeemableOnline;
    }

    /**
     * Returns 1 whenever DateTimeUtils.isInFuture reports the date as future, whatever the day
     * count. Otherwise, a date at or before the current instant gets the negated count from
     * getDaysFromToday, so 3 becomes -3. A date matching neither branch keeps the count unchanged.
     * The date must not be null, because getTime is called on it.
     */
    private int calcDifferenceFromToday(Date date) {
        final Date today = Calendar.getInstance().getTime();

        int d = DateTimeUtils.getDaysFromToday(date);
        if (DateTimeUtils.isInFuture(date)) {
            d = 1;
        } else if (date.getTime() <= today.getTime()) {
            d *= -1;
        }
        return d;
    }

    /**
     * Null-safe: a coupon passes only if it exists and its EAN is non-null. No other field is
     * checked.
     */
    public static boolean isValidCoupon(Coupon couponToValidate) {
        return couponToValidate != null && couponToValidate.getEan() != null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
     * attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession. It is null if the coupon was never attached or was
        // detached with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public boolean getBiocide() {
        return this.biocide;
    }

    public String getBirthdaySplashURL() {
        return this.birthdaySplashURL;
    }

    public String getBonusCouponDescription() {
        return this.bonusCouponDescription;
    }

    public String getBrandLogoUrl() {
        return this.brandLogoUrl;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getCampaignId() {
        return this.campaignId;
    }

    /**
     * Returns the stored list as is. This is not the category relation, which
     * getCouponCategoryList loads.
     */
    public List<Integer> getCategory() {
        return this.category;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CouponCategory> getCouponCategoryList() {
        // The query runs outside the lock, so two threads can both query. Only the first result
        // stored under the lock is kept, and both threads return it.
        if (couponCategoryList == null) {
            final AbstractDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The cast requires the session to register a CouponCategoryDao for
            // CouponCategory.class. Any other DAO type there throws ClassCastException.
            CouponCategoryDao targetDao = (CouponCategoryDao) daoSession.getDao(CouponCategory.class);
            List<CouponCategory> couponCategoryListNew = targetDao
                    ._queryCoupon_CouponCategoryList(primary);
            synchronized (this) {
                if (couponCategoryList == null) {
                    couponCategoryList = couponCategoryListNew;
                }
            }
        }
        return couponCategoryList;
    }

    public int getCouponType() {
        return this.couponType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEan() {
        return this.ean;
    }

    public boolean getExpired() {
        return this.expired;
    }

    public boolean getHasBeenSeen() {
        return this.hasBeenSeen;
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public boolean getInWallet() {
        return this.inWallet;
    }

    public boolean getInWalletLocal() {
        return this.inWalletLocal;
    }

    public String getLegalNote() {
        return this.legalNote;
    }

    public Date getLoadedAt() {
        return this.loadedAt;
    }

    public Date getLocalChangeDate() {
        return this.localChangeDate;
    }

    public Integer getLotteryTickets() {
        return this.lotteryTickets;
    }

    public int getLotteryTypeId() {
        return this.lotteryTypeId;
    }

    public int getMaxRedemptions() {
        return this.maxRedemptions;
    }

    public String getNote() {
        return this.note;
    }

    public boolean getOnlyOnePerWallet() {
        return this.onlyOnePerWallet;
    }

    public String getPersonalMessage() {
        return this.personalMessage;
    }

    public Long getPrimary() {
        return this.primary;
    }

    public long getPriority() {
        return this.priority;
    }

    public String getProducts() {
        return this.products;
    }

    public String getRebateExplanation() {
        return this.rebateExplanation;
    }

    public String getRebateText() {
        return this.rebateText;
    }

    public String getRebateValue() {
        return this.rebateValue;
    }

    public boolean getRedeemableAtPos() {
        return this.redeemableAtPos;
    }

    public boolean getRedeemableOnline() {
        return this.redeemableOnline;
    }

    public boolean getRedeemed() {
        return this.redeemed;
    }

    public int getRedemptions() {
        return this.redemptions;
    }

    public int getScanned() {
        return this.scanned;
    }

    public String getSearchTexts() {
        return this.searchTexts;
    }

    public Date getShowFrom() {
        return this.showFrom;
    }

    public Date getShowTo() {
        return this.showTo;
    }

    public String getStoreLimit() {
        return this.storeLimit;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public Set<String> getTags() {
        return this.tags;
    }

    public Integer getTierTypeId() {
        return this.tierTypeId;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns false when showFrom is unset, so a missing start date never counts as a preview.
     * Otherwise it is true only for a positive difference. A showFrom that isInFuture reports as
     * future gives 1 and returns true. One at or before now with a count of 2 gives -2 and returns
     * false.
     */
    public boolean isPreview() {
        if (this.showFrom == null) {
            return false;
        }
        int daysDiff = calcDifferenceFromToday(this.showFrom);
        return daysDiff > 0;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must
     * attached to an entity context.
     */
    public void refresh() {
        // refresh passes this object to the DAO's refresh. The null check above makes a detached
        // coupon throw before any DAO call.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Clears the cached category list so it is loaded again on next access.
     */
    public synchronized void resetCouponCategoryList() {
        // Synchronized on this, the same monitor getCouponCategoryList holds when it stores a
        // loaded list.
        couponCategoryList = null;
    }

    public void setBiocide(boolean biocide) {
        this.biocide = biocide;
    }

    public void setBirthdaySplashURL(String birthdaySplashURL) {
        this.birthdaySplashURL = birthdaySplashURL;
    }

    public void setBonusCouponDescription(String bonusCouponDescription) {
        this.bonusCouponDescription = bonusCouponDescription;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public void setLotteryTickets(Integer lotteryTickets) {
        this.lotteryTickets = lotteryTickets;
    }

    public void setLotteryTypeId(int lotteryTypeId) {
        this.lotteryTypeId = lotteryTypeId;
    }

    public void setMaxRedemptions(int maxRedemptions) {
        this.maxRedemptions = maxRedemptions;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOnlyOnePerWallet(boolean onlyOnePerWallet) {
        this.onlyOnePerWallet = onlyOnePerWallet;
    }

    public void setPersonalMessage(String personalMessage) {
        this.personalMessage = personalMessage;
    }

    /**
     * Changing primary does not clear the cached category list. Call resetCouponCategoryList so
     * the next access queries with the new key.
     */
    public void setPrimary(Long primary) {
        this.primary = primary;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setProducts(String products) {
        this.products = products;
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

    public void setRedeemableAtPos(boolean redeemableAtPos) {
        this.redeemableAtPos = redeemableAtPos;
    }

    public void setRedeemableOnline(boolean redeemableOnline) {
        this.redeemableOnline = redeemableOnline;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public void setRedemptions(int redemptions) {
        this.redemptions = redemptions;
    }

    public void setScanned(int scanned) {
        this.scanned = scanned;
    }

    public void setSearchTexts(String searchTexts) {
        this.searchTexts = searchTexts;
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

    public void setTierTypeId(Integer tierTypeId) {
        this.tierTypeId = tierTypeId;
    }

    /**
     * The set is stored as passed, without a copy, and is not included when the coupon is
     * parcelled.
     */
    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public void setCategory(List<Integer> category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Only the EAN is printed, so two coupons with the same EAN print identically.
        return "Coupon{" +
                "ean='" + ean + '\'' +
                '}';
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must
     * attached to an entity context.
     */
    public void update() {
        // update passes this object to the DAO's update. A detached coupon throws first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Attaches this entity to the given DAO session, or detaches it when null.
     */
    @SuppressWarnings("unchecked")
    public void __setDaoSession(AbstractDaoSession daoSession) {
        // The session is kept so getCouponCategoryList can find the category DAO. The Coupon DAO
        // is looked up by entity class at the same time. Passing null clears both, after which
        // delete, update, refresh and an uncached category access throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? (AbstractDao<Coupon, Long>) daoSession.getDao(Coupon.class) : null;
    }
}
