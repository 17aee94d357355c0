/*
 * Models one shopping list row as a UIProductWithQuantity, built from a stored searchable record.
 * The fields are fixed at construction except the selection flag, which the view model sets on
 * each recompute. Several interface members return fixed values: always resolved, with no delivery
 * option, scanned code or product texts. The cart quantity is read live from the cart repository.
 * Equality and hash use only the id, so rows built at different times for the same product compare
 * equal. Selection toggling and pending-deletion filtering depend on that.
 */
package com.lorrilix.core.shopping_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.networking.image.ImageUris;
import com.lorrilix.core.networking.product.AddToCartAction;
import com.lorrilix.core.ui_datamodel.ResolutionState;
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice;
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity;
import com.lorrilix.util.model.DeliveryOption;
import com.lorrilix.util.scanner.ScannedCode;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

public class UIShoppingListItem implements UIProductWithQuantity {

    private String id;
    private String productName;
    private ImageUris mainImage;
    private String productNumber;
    private Double price;
    private Double basePrice;
    private Boolean isOffer;
    private Boolean ageRestricted;
    private boolean cacheable;
    private int maxQuantity;
    private boolean canManuallyIncreaseQuantity;

    private AddToCartAction addToCartAction;

    /**
     * The only field with a setter. The view model rewrites it whenever rows are recomputed.
     */
    private boolean selected;

    @NonNull
    private final TheftProtectionDevice theftProtectionDevice;

    public UIShoppingListItem(String id,
                              String productName,
                              ImageUris mainImage,
                              String productNumber,
                              Double price,
                              Double basePrice,
                              Boolean isOffer,
                              Boolean ageRestricted,
                              @Nonnull TheftProtectionDevice theftProtectionDevice,
                              boolean cacheable,
                              int maxQuantity,
                              Boolean canManuallyIncreaseQuantity,
                              @Nullable AddToCartAction addToCartAction,
                              boolean selected) {

        this.id = id;
        this.productName = productName;
        this.mainImage = mainImage;
        this.productNumber = productNumber;
        this.price = price;
        this.basePrice = basePrice;
        this.isOffer = isOffer;
        this.ageRestricted = ageRestricted;
        this.cacheable = cacheable;
        this.maxQuantity = maxQuantity;
        this.canManuallyIncreaseQuantity = canManuallyIncreaseQuantity;
        this.addToCartAction = addToCartAction;
        this.selected = selected;

        this.theftProtectionDevice = theftProtectionDevice;
    }

    @Override
    @NonNull
    public String getProductId() {
        return id;
    }
    @Override
    @Nullable
    public ImageUris getMainImage() {
        return mainImage;
    }
    @Override
    @NonNull
    public String getProductName() {
        return productName;
    }
    @Override
    @NonNull
    public String getProductNumber() {
        return productNumber;
    }
    @Override
    public boolean isCacheable() {
        return cacheable;
    }
    @Override
    public int getMaxQuantity() {
        return maxQuantity;
    }
    @Override
    public boolean getCanManuallyIncreaseQuantity() {
        return canManuallyIncreaseQuantity;
    }
    @Override
    @Nullable
    public DeliveryOption getSelectedDeliveryOption() {
        // A shopping list row carries no delivery choice.
        return null;
    }
    @NonNull
    @Override
    public ResolutionState getResolutionState() {
        // Reported as resolved without checking any of the item's data.
        return ResolutionState.RESOLVED;
    }
    @Override
    @Nullable
    public AddToCartAction getAddToCartAction() {
        return addToCartAction;
    }
    @Override
    @NonNull
    @NotNull
    public TheftProtectionDevice getTheftProtectionDevice() {
        return theftProtectionDevice;
    }
    @Nullable
    @Override
    public ScannedCode getScannedCode() {
        return null;
    }
    /**
     * The value is discarded, so getScannedCode keeps returning null after this call.
     */
    @Override
    public void setScannedCode(ScannedCode scannedCode) {
    }
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    @NonNull
    @Override
    public Double getPrice() {
        return price;
    }
    @NonNull
    @Override
    public boolean getOffer() {
        return isOffer;
    }
    @Nullable
    @Override
    public Double getBasePrice() {
        return basePrice;
    }
    @NonNull
    @Override
    public boolean getAgeRestricted() {
        return ageRestricted;
    }

    // A shopping list entry stores none of the following product texts.
    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Nullable
    @Override
    public String getPricePerUnit() {
        return null;
    }

    @Nullable
    @Override
    public String getUnit() {
        return null;
    }

    @Nullable
    @Override
    public String[] getBadges() {
        return null;
    }

    @Nullable
    @Override
    public String getPriceDescription() {
        return null;
    }

    /**
     * Not stored on the item: each call asks the cart repository, so the value follows the current
     * cart.
     */
    @Override
    public int getQuantityInCart() {
        return CartRepositoryProvider.getRepository().getQuantity(getProductId());
    }

    /**
     * Only the id is compared. Name, price and the selection flag are ignored, so a selected and
     * an unselected row for product id X are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIShoppingListItem that = (UIShoppingListItem) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Hashes the id alone to stay consistent with equals for the HashSet and list lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
