/*
 * Wraps a Promotion as one row of a product list. It answers the ProductListItem questions from
 * the promotion's fields and from a shopping-list position info derived once in the constructor.
 * Apart from the private shopping-list flag, which only withInShoppingList sets and only on a
 * fresh copy, the fields are final. Parcelling covers only the promotion and the highlight flag.
 * Equality is defined on display fields rather than on the promotion object.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.business.Promotion;
import de.ralmetra.app.android.models.product.HasLegalProperties;
import de.ralmetra.app.android.models.product.Product;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.models.shopping.ShoppingListPosition;
import de.ralmetra.app.android.ui.shared.RatingModel;
import de.ralmetra.app.business.factory.ShoppingListFactoryKt;

import java.util.List;
import java.util.Objects;

public class PromotionDisplayModel implements ProductListItem, Parcelable, HasLegalProperties {

    public static final Parcelable.Creator<PromotionDisplayModel> CREATOR =
        new Parcelable.Creator<PromotionDisplayModel>(){

            // Reads in the order writeToParcel writes: the promotion first, then an int where only
            // 1 means highlighted. inShoppingList is not written, so a restored model starts with
            // false. Its positionInfo is derived again from the promotion.
            public PromotionDisplayModel createFromParcel(Parcel parcel) {
                return new PromotionDisplayModel(
                    parcel.readParcelable(Promotion.class.getClassLoader()),
                    parcel.readInt() == 1
                );
            }

            public PromotionDisplayModel[] newArray(int param) {
                return new PromotionDisplayModel[param];
            }
        };
    public final boolean isHighlighted;
    public final Promotion promotion;
    /**
     * Computed from the promotion by the shopping-list factory at construction; every
     * shopping-list position and equality check goes through it.
     */
    public final ShoppingList.ProductPositionInfo positionInfo;
    // Whether the promotion is on the shopping list (the row's favorite icon); not parcelled.
    private boolean inShoppingList;

    public PromotionDisplayModel(Promotion promotion, boolean isHighlighted) {
        ShoppingList.ProductPositionInfo productPositionInfo =
            ShoppingListFactoryKt.toProductPositionInfo(promotion);
        this.promotion = promotion;
        this.isHighlighted = isHighlighted;
        this.positionInfo = productPositionInfo;
    }

    public final boolean isIdeenwelt() {
         // getIdeenwelt returns a nullable Boolean. A null counts as false, and the null check
         // keeps the unboxing from throwing.
         return promotion.getIdeenwelt() != null && promotion.getIdeenwelt();
    }

    public final boolean isSuperSparTipp() {
         return promotion.getSuperSparTipp() != null && promotion.getSuperSparTipp();
    }

    @Override
    public List<Product.LegalProperty> getLegalProperties() {
        return promotion.getLegalProperties();
    }

    @Override
    public String getProductId() {
        return promotion.getEan();
    }

    @Override
    public ShoppingListPosition getShoppingListPosition() {
        // Builds a new ShoppingListPosition on every call by copying positionInfo's fields. The
        // EEG provider is converted into the position's own provider type, so positionInfo must
        // carry a non-null provider.
        ShoppingList.ProductPositionInfo.EegImageUrlProvider eeg = positionInfo.getEegImageUrlProvider();
        return new ShoppingListPosition(positionInfo.getEan(), positionInfo.getTitle(), positionInfo.getBrand(),
            positionInfo.getImageUrl(),
            new ShoppingListPosition.EegImageUrlProvider(eeg.getImageUrl(), eeg.getVariantImageUrl()),
            positionInfo.getLegalProperties());
    }

    // A promotion carries no rating.
    @Override
    public RatingModel getRatingModel() {
        return null;
    }

    @Override
    public boolean isProduct() {
        return true;
    }

    @Override
    public String getTitle() {
        return promotion.getName();
    }

    // Any type but MoreProductsListItem's 42749 is a product tile.
    @Override
    public int getViewType() {
        return 0;
    }

    // The promotion's code is the constant's code (0, 1, 2 in declaration order).
    @Override
    public PromotionType getPromotionType() {
        // Worked example: code 1 maps to the second constant. A code of -1, or one equal to or
        // above the number of constants, falls back to DEFAULT instead of throwing
        // ArrayIndexOutOfBoundsException.
        int code = promotion.getPromotionType();
        PromotionType[] types = PromotionType.values();
        return code >= 0 && code < types.length ? types[code] : PromotionType.DEFAULT;
    }

    @Override
    public boolean isInShoppingList() {
        return inShoppingList;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isHighlighted() {
        return isHighlighted;
    }

    @Override
    public String getPrice() {
        return promotion.getPrice();
    }

    // The struck-through price of the row is the price before the promotion.
    @Override
    public String getSalePrice() {
        return promotion.getOriginalPrice();
    }

    @Override
    public ProductListItem withInShoppingList(boolean isInShoppingList) {
        // A new model is built instead of changing this one, so a list holding the old model still
        // sees the old flag. The constructor derives positionInfo again.
        PromotionDisplayModel model = new PromotionDisplayModel(promotion, isHighlighted);
        model.inShoppingList = isInShoppingList;
        return model;
    }

    public final int describeContents() {
         return 0;
    }

    /**
     * Compares the position info, the original price, price, size, both promotion flags, the
     * highlight and the shopping-list state, not the promotion object itself. hashCode uses the same fields, so equal models
     * hash alike.
     */
    public final boolean equals(Object other) {
        if (this == other) {
             return true;
        } else if (other != null && getClass() == other.getClass()) {
            PromotionDisplayModel that = (PromotionDisplayModel) other;
            Promotion promotion2 = that.promotion;
            // Objects.equals tolerates null prices, sizes and position info on either side. Two
            // models of different promotions with the same display fields compare equal.
            if (Objects.equals(this.positionInfo, that.positionInfo)
                && Objects.equals(promotion.getOriginalPrice(),
                    promotion2.getOriginalPrice())
                && Objects.equals(promotion.getPrice(),
                        promotion2.getPrice())
                && Objects.equals(promotion.getSize(), promotion2.getSize())
                && Boolean.valueOf(isIdeenwelt())
                    .equals(that.isIdeenwelt())
                && Boolean.valueOf(isSuperSparTipp())
                    .equals(that.isSuperSparTipp())
                && Boolean.valueOf(this.isHighlighted)
                    .equals(that.isHighlighted)
                && this.inShoppingList == that.inShoppingList) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Objects.hash(
            this.positionInfo,
            this.promotion.getOriginalPrice(),
            this.promotion.getPrice(),
            this.promotion.getSize(),
            this.isIdeenwelt(),
            this.isSuperSparTipp(),
            this.isHighlighted,
            this.inShoppingList
        );
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Same order as read by CREATOR: promotion first, then the flag
        parcel.writeParcelable(promotion, flags);
        // Written as 1 or 0 so that CREATOR's test for 1 restores the flag.
        parcel.writeInt(!this.isHighlighted ? 0 : 1);
    }
}
