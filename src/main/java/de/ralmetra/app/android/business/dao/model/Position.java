package de.ralmetra.app.android.business.dao.model;

import java.util.Date;

/**
 * greenDAO entity of one shopping list position (table POSITION, see PositionDao). Written from
 * what PositionDao reads and writes; the older shopping screens use it through the getters and
 * setters.
 */
public class Position {

    /**
     * Where a position was added from. The stored value is dbValue(); of() maps it back, with
     * UNKNOWN for any other value.
     */
    public enum Origin {
        UNKNOWN(0),
        INPUT(1),
        GROUP_PROPOSAL(2),
        PRODUCT_PROPOSAL(3),
        HISTORY(4);

        private final int value;

        Origin(int value) {
            this.value = value;
        }

        public int dbValue() {
            return value;
        }

        /**
         * The origin a position keeps when it is added again from other: a known origin stays,
         * an unknown one takes other.
         */
        public Origin or(Origin other) {
            return this == UNKNOWN ? other : this;
        }

        public static Origin of(int value) {
            for (Origin origin : values()) {
                if (origin.value == value) {
                    return origin;
                }
            }
            return UNKNOWN;
        }
    }

    private String brand;
    private String ean;
    private String eegImageUrl;
    private int flags;
    private String imageUrl;
    private long listId;
    private Origin origin;
    private Long primaryId;
    private int quantity;
    private Date sortDate;
    private String title;

    private transient DaoSession daoSession;

    public Position() {
    }

    public Position(String brand, String ean, String eegImageUrl, int flags, String imageUrl, long listId,
                    Origin origin, Long primaryId, int quantity, Date sortDate, String title) {
        this.brand = brand;
        this.ean = ean;
        this.eegImageUrl = eegImageUrl;
        this.flags = flags;
        this.imageUrl = imageUrl;
        this.listId = listId;
        this.origin = origin;
        this.primaryId = primaryId;
        this.quantity = quantity;
        this.sortDate = sortDate;
        this.title = title;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getEegImageUrl() {
        return eegImageUrl;
    }

    public void setEegImageUrl(String eegImageUrl) {
        this.eegImageUrl = eegImageUrl;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getListId() {
        return listId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Date getSortDate() {
        return sortDate;
    }

    public void setSortDate(Date sortDate) {
        this.sortDate = sortDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
