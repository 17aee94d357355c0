/*
 * Adapts a SearchData record to ProductListItem: the constructor copies brand, EAN, image URL and
 * name once and wraps the EEG image URL in a provider. The favorite and shopping-list flags come
 * from the caller, while prices start null and are filled in only through the setters.
 * withShoppingListState returns a new item rather than changing this one, and the EEG URL getters
 * hand this item to EegUrlResolver. Equality and hashing cover all nine fields, so setting a price
 * changes both.
 */
package de.ralmetra.app.android.coupon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.promotion.ProductListItem;
import de.ralmetra.app.android.promotion.ProductListViewTypes;
import de.ralmetra.app.android.shopping.EegImageUrlProvider;
import de.ralmetra.app.android.shopping.EegUrlResolver;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Implements {@link ProductListItem} for {@link SearchData}.
 */
public class SearchDataProductListItem implements ProductListItem {

    private final String brand;
    private final String ean;
    private final String imageUrl;
    private final String title;
    private final boolean favorite;
    private final boolean available;
    private final EegImageUrlProvider eegProvider;
    /**
     * Not final: both stay null until setOriginalPrice or setPrice is called.
     */
    private String originalPrice;
    private String price;

    /**
     * The provider gets null as its second argument, and both prices are left null.
     */
    public SearchDataProductListItem(@NonNull SearchData data, boolean inFavorites, boolean inShoppingList, String eegImageUrl) {
        this.brand = data.getBrand();
        this.ean = data.getEan();
        this.imageUrl = data.getImageUrl();
        this.title = data.getName();
        this.favorite = inFavorites;
        this.available = inShoppingList;
        this.eegProvider = new EegImageUrlProvider(eegImageUrl, null);
    }

    /**
     * Used only by withShoppingListState, to copy every field, prices included.
     */
    private SearchDataProductListItem(String brand, String ean, String imageUrl, String title, boolean favorite,
            boolean available, String originalPrice, String price, EegImageUrlProvider eegProvider) {
        this.brand = brand;
        this.ean = ean;
        this.imageUrl = imageUrl;
        this.title = title;
        this.favorite = favorite;
        this.available = available;
        this.originalPrice = originalPrice;
        this.price = price;
        this.eegProvider = eegProvider;
    }

    /**
     * Returns a copy in which onShoppingList is stored in available, where the public constructor
     * keeps inShoppingList. Every other field is carried over, including prices already set and
     * the same provider instance.
     */
    @Override
    @NotNull
    public ProductListItem withShoppingListState(boolean onShoppingList) {
        return new SearchDataProductListItem(
                brand,
                ean,
                imageUrl,
                title,
                favorite,
                onShoppingList,
                originalPrice,
                price,
                eegProvider);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchDataProductListItem that = (SearchDataProductListItem) o;
        // eegProvider is compared with its own equals; copies made by withShoppingListState share
        // the same instance, so this term holds between an item and its copies.
        return available == that.available &&
                favorite == that.favorite &&
                Objects.equals(brand, that.brand) &&
                Objects.equals(ean, that.ean) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(title, that.title) &&
                Objects.equals(originalPrice, that.originalPrice) &&
                Objects.equals(price, that.price) &&
                Objects.equals(eegProvider, that.eegProvider);
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @NonNull
    @Override
    public String getEan() {
        return ean;
    }

    @Override
    public boolean isPromotionActive() {
        // This item reports no active promotion, and getRating and getSize likewise return null.
        return false;
    }

    /**
     * Returns the value passed as inFavorites to the public constructor.
     */
    @Override
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Returns inShoppingList from the public constructor, or onShoppingList after
     * withShoppingListState.
     */
    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        // The view type is chosen by ProductListViewTypes from this item, not fixed here.
        return ProductListViewTypes.getViewType(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields as equals, so equal items give equal hashes.
        return Objects.hash(brand, ean, imageUrl, available, favorite, title, originalPrice, price, eegProvider);
    }

    @Nullable
    @Override
    public Rating getRating() {
        return null;
    }

    @Override
    public String getEegImageUrl() {
        return EegUrlResolver.getEegImageUrl(this);
    }

    @Override
    public EegImageUrlProvider getEegImageUrlProvider() {
        return eegProvider;
    }

    @Override
    public String getVariantEegImageUrl() {
        return EegUrlResolver.getVariantEegImageUrl(this);
    }

    @Override
    public String getOriginalPrice() {
        return originalPrice;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getSize() {
        return null;
    }

    /**
     * Returns inShoppingList from the public constructor, or onShoppingList after
     * withShoppingListState.
     */
    @Override
    public boolean isOnShoppingList() {
        return available;
    }

    /**
     * Changes a field that equals and hashCode read, so an item changed after being put in a
     * hashed collection may no longer be found there.
     */
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
