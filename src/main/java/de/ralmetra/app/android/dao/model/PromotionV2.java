/*
 * Holds one promotion entry as a database entity with lazily loaded to-many relations, as a value
 * PromotionV2$$Parcelable can parcel, and as a HasProductInfos source. Scalar fields come from the
 * constructors or setters. Images, category mappings and contents are fetched through the attached
 * DaoSession on first access and cached until reset. The four EEG URL fields and eegDetails mirror
 * each other: the URL getters fall back to the details, getEegDetails builds details from the
 * URLs, and setEegDetails copies its URLs over the fields. delete, refresh and update, and the
 * lazy list getters while their list is null, need __setDaoSession to have attached a session
 * first.
 */
package de.ralmetra.app.android.dao.model;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.shopping.EegImageUrlProvider;
import de.ralmetra.app.android.shopping.EegUrlResolver;
import de.ralmetra.app.android.shopping.HasProductInfos;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PromotionV2 implements HasProductInfos {

    /**
     * Determines where a {@link PromotionV2} comes from.
     */
    public enum Origin {
        /**
         * The {@link PromotionV2} is of no specific origin.
         */
        UNKNOWN(0),
        PROMOTIONS(1),
        SHOPPING_LIST(2);

        /**
         * The numeric code returned by value() and matched by byValue; it is separate from the
         * ordinal and from the name used when parcelling.
         */
        private final int value;

        Origin(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants by their stored int. An unmatched value such as 5
         * yields UNKNOWN rather than null, while 2 yields SHOPPING_LIST.
         */
        public static Origin byValue(int value) {
            for (Origin origin : Origin.values()) {
                if (origin.value() == value) {
                    return origin;
                }
            }
            return UNKNOWN;
        }

        public int value() {
            return value;
        }
    }


    private Long id;
    private String name;
    private String ean;
    private String description;
    private String imageUrl;
    private String brandUrl;
    private String brand;
    private Boolean ideenwelt;
    private Float average;

    private String price;
    private String originalPrice;
    private String basicPrice;
    private String size;
    private Integer numberOfRatings;
    private String brandImageUrl;

    private String eegImageLeftUrl;
    private String eegImageRightUrl;
    private String eegImageDetailsUrl;
    private String eegDataSheetUrl;

    /**
     * Starts as UNKNOWN for the no-argument constructor, but both argument constructors and
     * setOrigin assign whatever is passed, null included.
     */
    private Origin origin = Origin.UNKNOWN;
    private Boolean superSparTipp;

    private EEGDetails eegDetails;
    /**
     * Cached by getEegImageUrlProvider and not rebuilt afterwards, so URL changes made after the
     * first call do not reach it.
     */
    private EegImageUrlProvider eegImageUrlProvider;

    private List<PromotionContent> contents;
    private List<PromotionImage> images;
    private List<PromotionPeriodV2> promotionPeriods;

    List<PromotionCategoryMappingV2> mappingList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PromotionV2Dao myDao;

    /**
     * Full-field constructor that takes the four EEG URLs but no lists. Relations stay null and
     * load lazily on access once a session is attached.
     */
    public PromotionV2(Float average, String basicPrice, String brand,
            String brandImageUrl, String brandUrl, String description, String ean,
            String eegDataSheetUrl, String eegImageDetailsUrl,
            String eegImageLeftUrl, String eegImageRightUrl, Long id,
            Boolean ideenwelt, String imageUrl, String name,
            Integer numberOfRatings, Origin origin, String originalPrice,
            String price, String size, Boolean superSparTipp) {
        this.average = average;
        this.basicPrice = basicPrice;
        this.brand = brand;
        this.brandImageUrl = brandImageUrl;
        this.brandUrl = brandUrl;
        this.description = description;
        this.ean = ean;
        this.eegDataSheetUrl = eegDataSheetUrl;
        this.eegImageDetailsUrl = eegImageDetailsUrl;
        this.eegImageLeftUrl = eegImageLeftUrl;
        this.eegImageRightUrl = eegImageRightUrl;
        this.id = id;
        this.ideenwelt = ideenwelt;
        this.imageUrl = imageUrl;
        this.name = name;
        this.numberOfRatings = numberOfRatings;
        this.origin = origin;
        this.originalPrice = originalPrice;
        this.price = price;
        this.size = size;
        this.superSparTipp = superSparTipp;
    }

    public PromotionV2() {
    }

    /**
     * Used by the parcel reader, which passes arguments positionally in this order, so reordering
     * or adding parameters means changing PromotionV2$$Parcelable.read too. A non-null contents
     * list passed here is returned by getContents without any query.
     */
    @ParcelConstructor
    public PromotionV2(Float average, String basicPrice, String brand,
            String brandImageUrl, String brandUrl, String description, String ean,
            Long id, Boolean ideenwelt, String imageUrl, String name,
            Integer numberOfRatings, Origin origin, String originalPrice,
            String price, String size, Boolean superSparTipp,
            List<PromotionContent> contents) {
        this.average = average;
        this.basicPrice = basicPrice;
        this.brand = brand;
        this.brandImageUrl = brandImageUrl;
        this.brandUrl = brandUrl;
        this.description = description;
        this.ean = ean;
        this.id = id;
        this.ideenwelt = ideenwelt;
        this.imageUrl = imageUrl;
        this.name = name;
        this.numberOfRatings = numberOfRatings;
        this.origin = origin;
        this.originalPrice = originalPrice;
        this.price = price;
        this.size = size;
        this.superSparTipp = superSparTipp;
        this.contents = contents;
    }

    public Float getAverage() {
        return this.average;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public String getBasicPrice() {
        return this.basicPrice;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    @Override
    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandImageUrl() {
        return this.brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public String getBrandUrl() {
        return this.brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @NonNull
    @Override
    public String getEan() {
        return this.ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIdeenwelt() {
        return this.ideenwelt;
    }

    public void setIdeenwelt(Boolean ideenwelt) {
        this.ideenwelt = ideenwelt;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return this.name;
    }

    @NonNull
    @Override
    public String getTitle() {
        // The title is the name itself, so HasProductInfos callers see the same value as getName.
        return getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNumberOfRatings() {
        return this.numberOfRatings;
    }

    public void setNumberOfRatings(Integer numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    public Origin getOrigin() {
        return this.origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Boolean getSuperSparTipp() {
        return this.superSparTipp;
    }

    public void setSuperSparTipp(Boolean superSparTipp) {
        this.superSparTipp = superSparTipp;
    }

    public String getEegImageLeftUrl() {
        // When the field is unset, it takes the value from eegDetails and stores it, so later
        // calls return the stored value. With no details it stays null and is looked up again on
        // the next call. The right, details and data sheet getters below follow the same pattern.
        if (eegImageLeftUrl == null) {
            eegImageLeftUrl = eegDetails != null
                    ? eegDetails.getImageLeftUrl()
                    : null;
        }
        return eegImageLeftUrl;
    }

    public void setEegImageLeftUrl(String eegImageLeftUrl) {
        this.eegImageLeftUrl = eegImageLeftUrl;
    }

    public String getEegImageRightUrl() {
        if (eegImageRightUrl == null) {
            eegImageRightUrl = eegDetails != null
                    ? eegDetails.getImageRightUrl()
                    : null;
        }
        return eegImageRightUrl;
    }

    public void setEegImageRightUrl(String eegImageRightUrl) {
        this.eegImageRightUrl = eegImageRightUrl;
    }

    public String getEegImageDetailsUrl() {
        if (eegImageDetailsUrl == null) {
            eegImageDetailsUrl = eegDetails != null
                    ? eegDetails.getImageDetailsUrl()
                    : null;
        }
        return eegImageDetailsUrl;
    }

    public void setEegImageDetailsUrl(String eegImageDetailsUrl) {
        this.eegImageDetailsUrl = eegImageDetailsUrl;
    }

    public String getEegDataSheetUrl() {
        if (eegDataSheetUrl == null) {
            eegDataSheetUrl = eegDetails != null
                    ? eegDetails.getDataSheetUrl()
                    : null;
        }
        return eegDataSheetUrl;
    }

    public void setEegDataSheetUrl(String eegDataSheetUrl) {
        this.eegDataSheetUrl = eegDataSheetUrl;
    }

    public List<PromotionPeriodV2> getPromotionPeriods() {
        return promotionPeriods;
    }

    public void setPromotionPeriods(List<PromotionPeriodV2> promotionPeriods) {
        this.promotionPeriods = promotionPeriods;
    }

    @Override
    public EegImageUrlProvider getEegImageUrlProvider() {
        // Built once from the left and right URL getters, which may themselves pull from
        // eegDetails.
        if (eegImageUrlProvider == null) {
            eegImageUrlProvider = new EegImageUrlProvider(
                    getEegImageLeftUrl(),
                    getEegImageRightUrl()
            );
        }
        return eegImageUrlProvider;
    }

    @Override
    public String getEegImageUrl() {
        return EegUrlResolver.getEegImageUrl(this);
    }

    @Override
    public String getVariantEegImageUrl() {
        return EegUrlResolver.getVariantEegImageUrl(this);
    }

    public EEGDetails getEegDetails() {
        // Builds details from the current four URL fields when none are set, so this never returns
        // null. It reads the fields directly, not through the fallback getters.
        if (eegDetails == null) {
            eegDetails = new EEGDetails(
                    eegImageLeftUrl,
                    eegImageRightUrl,
                    eegImageDetailsUrl,
                    eegDataSheetUrl
            );
        }
        return eegDetails;
    }

    public void setEegDetails(EEGDetails eegDetails) {
        this.eegDetails = eegDetails;
        // Copies every URL from the new details over the fields, replacing values set earlier
        // through the URL setters. A null argument throws NullPointerException on the first getter
        // call.
        eegImageLeftUrl = eegDetails.getImageLeftUrl();
        eegImageRightUrl = eegDetails.getImageRightUrl();
        eegImageDetailsUrl = eegDetails.getImageDetailsUrl();
        eegDataSheetUrl = eegDetails.getDataSheetUrl();
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getPromotionV2Dao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PromotionImage> getImages() {
        // A non-null list, whether loaded earlier, set by setImages or read from a parcel, is
        // returned as is without querying.
        if (images == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PromotionImageDao targetDao = daoSession.getPromotionImageDao();
            // The query by id runs outside the lock, so two threads may both query. The re-check
            // inside the lock keeps the first result, and callers return the stored field.
            List<PromotionImage> imagesNew = targetDao._queryPromotionV2_Images(id);
            synchronized (this) {
                if (images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }

    public void setImages(List<PromotionImage> images) {
        this.images = images;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImages() {
        // Synchronized so it cannot interleave with the guarded assignment in getImages. The next
        // getImages call queries again and needs an attached session.
        images = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PromotionCategoryMappingV2> getMappingList() {
        // Same lazy pattern as getImages, keyed by this entity's id; with no cached list and no
        // session it throws DaoException.
        if (mappingList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PromotionCategoryMappingV2Dao targetDao = daoSession.getPromotionCategoryMappingV2Dao();
            List<PromotionCategoryMappingV2> mappingListNew = targetDao
                    ._queryPromotionV2_MappingList(id);
            synchronized (this) {
                if (mappingList == null) {
                    mappingList = mappingListNew;
                }
            }
        }
        return mappingList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMappingList() {
        mappingList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PromotionContent> getContents() {
        // Same lazy pattern as getImages. A list passed to the parcel constructor counts as
        // cached, so no query runs.
        if (contents == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PromotionContentDao targetDao = daoSession.getPromotionContentDao();
            List<PromotionContent> contentsNew = targetDao._queryPromotionV2_Contents(id);
            synchronized (this) {
                if (contents == null) {
                    contents = contentsNew;
                }
            }
        }
        return contents;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContents() {
        contents = null;
    }

    /**
     * Returns the field as is and never queries. It gives null if no contents were set, and unlike
     * getContents it does not throw on a detached entity.
     */
    public List<PromotionContent> getContentsFromWeb() {
        return contents;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so entities built by any constructor, including
        // unparcelled ones, start detached and throw here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
