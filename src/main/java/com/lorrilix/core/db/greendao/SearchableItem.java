/*
 * Holds one search result as a greenDAO entity that can be saved, serialized and linked to
 * shopping list items. The result is either a product copied from a UIProduct or a free-text
 * entry. The constructor chooses the kind: the two-argument one marks a free-text entry, the
 * UIProduct one copies product data and flattens its image URIs to strings, and the full one sets
 * each data field directly. Database operations and the lazily loaded shopping-list relation need
 * a DaoSession set through __setDaoSession. Because the session fields are transient, a
 * deserialized entity is detached, and those calls throw DaoException until a session is set
 * again.
 */
package com.lorrilix.core.db.greendao;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.lorrilix.core.db.SearchableType;
import com.lorrilix.core.networking.image.ImageUris;
import com.lorrilix.core.ui_datamodel.UIProduct;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class SearchableItem implements Serializable {

    private String id;
    private String iconImageURL;
    private String detailImageURL;
    private String thumbnailImageURL;
    private Double price;
    private Double basePrice;
    private String title;
    private boolean isSpecialOffer;
    private String productNumber;
    /**
     * Holds a SearchableType ordinal, so reordering that enum's constants changes what already
     * stored values mean.
     */
    private int type;
    private boolean ageRestricted;
    private String theftProtectionDeviceString;
    private boolean cacheable;
    /**
     * The free-text constructor sets Integer.MAX_VALUE here; the no-argument and id-only
     * constructors leave it at 0.
     */
    private int maxQuantity;
    private boolean canManuallyIncreaseQuantity;
    private String addToCartAction;
    private String imageHash;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SearchableItemDao myDao;

    /**
     * Cached relation result; null means it has not been loaded yet or was cleared by
     * resetItemsInShoppingList.
     */
    private List<ShoppingListItem> itemsInShoppingList;

    /**
     * Free-text entry: not an offer, not age restricted, cacheable, with the largest int as max
     * quantity; prices, images, product number and add-to-cart action stay null.
     */
    public SearchableItem(String id, String title) {
        this.title = title;
        this.type = SearchableType.Freetext.ordinal();
        this.id = id;
        this.isSpecialOffer = false;
        this.ageRestricted = false;
        this.cacheable = true;
        this.maxQuantity = Integer.MAX_VALUE;
    }

    /**
     * Leaves every field at its Java default, for example cacheable false and maxQuantity 0.
     */
    public SearchableItem() {
    }

    public SearchableItem(String id) {
        this.id = id;
    }

    public SearchableItem(String id, String imageHash, String iconImageURL, String thumbnailImageURL,
            String detailImageURL, Double price, Double basePrice, String title, boolean isSpecialOffer,
            String productNumber, int type, boolean ageRestricted, String theftProtectionDeviceString,
            boolean cacheable, int maxQuantity, boolean canManuallyIncreaseQuantity, String addToCartAction) {
        this.id = id;
        this.imageHash = imageHash;
        this.iconImageURL = iconImageURL;
        this.thumbnailImageURL = thumbnailImageURL;
        this.detailImageURL = detailImageURL;
        this.price = price;
        this.basePrice = basePrice;
        this.title = title;
        this.isSpecialOffer = isSpecialOffer;
        this.productNumber = productNumber;
        this.type = type;
        this.ageRestricted = ageRestricted;
        this.theftProtectionDeviceString = theftProtectionDeviceString;
        this.cacheable = cacheable;
        this.maxQuantity = maxQuantity;
        this.canManuallyIncreaseQuantity = canManuallyIncreaseQuantity;
        this.addToCartAction = addToCartAction;
    }

    /**
     * Copies the product's data, sets imageHash to null explicitly, and stores the theft
     * protection device by its backend name.
     */
    public SearchableItem(UIProduct product) {
        this.title = product.getProductName();
        this.type = SearchableType.Product.ordinal();
        this.id = product.getProductId();
        this.isSpecialOffer = product.getOffer();
        this.productNumber = product.getProductNumber();
        this.imageHash = null;
        this.price = product.getPrice();
        this.basePrice = product.getBasePrice();
        this.ageRestricted = product.getAgeRestricted();
        this.maxQuantity = product.getMaxQuantity();
        this.cacheable = product.isCacheable();
        // Without an add-to-cart action the literal NONE is stored, so items built from products
        // always have a non-null value here.
        if (product.getAddToCartAction() != null) {
            this.addToCartAction = product.getAddToCartAction().getInfo().getType();
        } else {
            this.addToCartAction = "NONE";
        }
        this.canManuallyIncreaseQuantity = product.getCanManuallyIncreaseQuantity();
        this.theftProtectionDeviceString = product.getTheftProtectionDevice().getBackendName();
        // With no main image, the three URL fields stay null and getMainImage later returns null.
        if (product.getMainImage() != null) {
            this.iconImageURL = product.getMainImage().getIcon().toString();
            this.detailImageURL = product.getMainImage().getDetail().toString();
            this.thumbnailImageURL = product.getMainImage().getThumbnail().toString();
        }
    }

    /**
     * myDao is set only by __setDaoSession, so a freshly constructed or deserialized entity fails
     * this check.
     */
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
        // Passing null detaches the entity again by clearing both references.
        this.myDao = daoSession != null ? daoSession.getSearchableItemDao() : null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ShoppingListItem> getItemsInShoppingList() {
        // Once the list is cached it is returned without locking or checking attachment; the query
        // itself runs outside the lock.
        if (itemsInShoppingList == null) {
            __throwIfDetached();
            ShoppingListItemDao targetDao = daoSession.getShoppingListItemDao();
            // Looks up shopping list items by this item's current id.
            List<ShoppingListItem> itemsInShoppingListNew = targetDao
                    ._querySearchableItem_ItemsInShoppingList(id);
            synchronized (this) {
                // Re-checks under the lock so that when two threads query at once, the first
                // stored list wins and both callers return that same instance.
                if (itemsInShoppingList == null) {
                    itemsInShoppingList = itemsInShoppingListNew;
                }
            }
        }
        return itemsInShoppingList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItemsInShoppingList() {
        // Synchronized on the same monitor as the check-and-set in getItemsInShoppingList, so a
        // reset cannot slip between that check and the assignment.
        itemsInShoppingList = null;
    }

    @Nullable
    public ImageUris getMainImage() {
        // All three URLs are required: an item with only an icon URL, for example, returns null
        // rather than a partial ImageUris.
        if(iconImageURL != null && thumbnailImageURL != null && detailImageURL != null) {
            return new ImageUris(Uri.parse(iconImageURL), Uri.parse(thumbnailImageURL), Uri.parse(detailImageURL));
        } else {
            return null;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update each fail with DaoException when no DAO is attached, the same
        // check as __throwIfDetached.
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
        // Reloads this instance's fields from its stored row, discarding unsaved changes.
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
        // Writes the current field values to the existing row with this id.
        myDao.update(this);
    }

    public String getAddToCartAction() {
        return this.addToCartAction;
    }

    public boolean getAgeRestricted() {
        return this.ageRestricted;
    }

    public Double getBasePrice() {
        return this.basePrice;
    }

    public boolean getCacheable() {
        return this.cacheable;
    }

    public boolean getCanManuallyIncreaseQuantity() {
        return this.canManuallyIncreaseQuantity;
    }

    public String getDetailImageURL() {
        return this.detailImageURL;
    }

    public String getIconImageURL() {
        return this.iconImageURL;
    }

    public String getId() {
        return this.id;
    }

    public String getImageHash() {
        return this.imageHash;
    }

    public boolean getIsSpecialOffer() {
        return this.isSpecialOffer;
    }

    /**
     * Returns 0 for entities built by the no-argument or id-only constructors unless it is set
     * later.
     */
    public int getMaxQuantity() {
        return this.maxQuantity;
    }

    public Double getPrice() {
        return this.price;
    }

    public String getProductNumber() {
        return this.productNumber;
    }

    public String getTheftProtectionDeviceString() {
        return this.theftProtectionDeviceString;
    }

    public String getThumbnailImageURL() {
        return this.thumbnailImageURL;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the raw ordinal; compare it with SearchableType ordinal() values.
     */
    public int getType() {
        return this.type;
    }

    public void setAddToCartAction(String addToCartAction) {
        this.addToCartAction = addToCartAction;
    }

    public void setAgeRestricted(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setCanManuallyIncreaseQuantity(boolean canManuallyIncreaseQuantity) {
        this.canManuallyIncreaseQuantity = canManuallyIncreaseQuantity;
    }

    public void setDetailImageURL(String detailImageURL) {
        this.detailImageURL = detailImageURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    /**
     * getItemsInShoppingList queries by this id, but a list that is already cached is not reset
     * when the id changes.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public void setIsSpecialOffer(boolean isSpecialOffer) {
        this.isSpecialOffer = isSpecialOffer;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setTheftProtectionDeviceString(String theftProtectionDeviceString) {
        this.theftProtectionDeviceString = theftProtectionDeviceString;
    }

    public void setThumbnailImageURL(String thumbnailImageURL) {
        this.thumbnailImageURL = thumbnailImageURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Expects a SearchableType ordinal, the same form the constructors store.
     */
    public void setType(int type) {
        this.type = type;
    }

}
