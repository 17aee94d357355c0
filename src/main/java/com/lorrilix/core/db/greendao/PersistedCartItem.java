/*
 * Keeps one cart line as plain column values so the cart can be rebuilt after a restart. Unlike
 * Order and OrderPosition it holds no DaoSession, so it has no lazy relations and no delete,
 * refresh or update of its own; storing and loading happen outside this class. Getters and setters
 * pass values through unchanged, with no checks.
 */
package com.lorrilix.core.db.greendao;

/**
 * Entity mapped to table "PERSISTED_CART_ITEM".
 * A cart line kept across app starts, so the cart can be restored.
 */
public class PersistedCartItem {

    /**
     * String key with no default; the no-argument constructor leaves it null until setId or the
     * full constructor sets it.
     */
    private String id;
    private String name;
    private String productNumber;
    private String unit;
    /**
     * Boolean wrapper, so the column can hold three states: true, false, or null when not set.
     */
    private Boolean ageRestriction;
    private String theftProtectionDeviceString;
    private String scannedCodeValue;
    /**
     * Stored next to scannedCodeValue as a separate string; the two are kept as given, with no
     * check that they belong together.
     */
    private String scannedCodeType;
    private String cartSource;
    /**
     * quantity and maxQuantity are plain ints that the setters accept as given; nothing here keeps
     * quantity within maxQuantity or above zero, so callers must enforce that range.
     */
    private int quantity;
    private int maxQuantity;
    private boolean canManuallyIncreaseQuantity;
    private boolean cacheable;
    /**
     * The same three image URL strings that OrderPosition stores; kept as text here, with no
     * conversion to ImageUris.
     */
    private String iconImageURL;
    private String thumbnailImageURL;
    private String detailImageURL;

    /**
     * Leaves every String and the Boolean null, both ints 0 and both booleans false.
     */
    public PersistedCartItem() {
    }

    /**
     * Takes all sixteen columns in declaration order; argument positions must match, since several
     * neighbours share a type (e.g. quantity and maxQuantity, or the three URLs) and a swap would
     * still compile.
     */
    public PersistedCartItem(String id, String name, String productNumber, String unit, Boolean ageRestriction, String theftProtectionDeviceString, String scannedCodeValue, String scannedCodeType, String cartSource, int quantity, int maxQuantity, boolean canManuallyIncreaseQuantity, boolean cacheable, String iconImageURL, String thumbnailImageURL, String detailImageURL) {
        this.id = id;
        this.name = name;
        this.productNumber = productNumber;
        this.unit = unit;
        this.ageRestriction = ageRestriction;
        this.theftProtectionDeviceString = theftProtectionDeviceString;
        this.scannedCodeValue = scannedCodeValue;
        this.scannedCodeType = scannedCodeType;
        this.cartSource = cartSource;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
        this.canManuallyIncreaseQuantity = canManuallyIncreaseQuantity;
        this.cacheable = cacheable;
        this.iconImageURL = iconImageURL;
        this.thumbnailImageURL = thumbnailImageURL;
        this.detailImageURL = detailImageURL;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Boolean getAgeRestriction() {
        return ageRestriction;
    }

    public void setAgeRestriction(Boolean ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public String getTheftProtectionDeviceString() {
        return theftProtectionDeviceString;
    }

    public void setTheftProtectionDeviceString(String theftProtectionDeviceString) {
        this.theftProtectionDeviceString = theftProtectionDeviceString;
    }

    public String getScannedCodeValue() {
        return scannedCodeValue;
    }

    public void setScannedCodeValue(String scannedCodeValue) {
        this.scannedCodeValue = scannedCodeValue;
    }

    public String getScannedCodeType() {
        return scannedCodeType;
    }

    public void setScannedCodeType(String scannedCodeType) {
        this.scannedCodeType = scannedCodeType;
    }

    public String getCartSource() {
        return cartSource;
    }

    public void setCartSource(String cartSource) {
        this.cartSource = cartSource;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public boolean getCanManuallyIncreaseQuantity() {
        return canManuallyIncreaseQuantity;
    }

    public void setCanManuallyIncreaseQuantity(boolean canManuallyIncreaseQuantity) {
        this.canManuallyIncreaseQuantity = canManuallyIncreaseQuantity;
    }

    public boolean getCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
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

}
