/*
 * Analytics event for an item added to a shopping list that also records where the addition came
 * from. The private constructor leaves the static factories as the only way in; each one fixes an
 * Origin and which of name or EAN it sets. getParams adds the origin's int under "origin" to the
 * base bundle. For example, forHistory("Milk", null) yields name "Milk" and origin 4, while
 * forScan with an EAN yields that EAN and origin 6.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class ShoppingItemAddedEvent extends ShoppingItemEvent {

    private final int originCode;

    private ShoppingItemAddedEvent(final String name, final String ean, final Origin origin) {
        super(name, ean);
        // Only the int code is kept, since the bundle stores it as an int.
        this.originCode = origin.value;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        final Bundle params = super.getParams();
        params.putInt("origin", originCode);
        return params;
    }

    public static ShoppingItemAddedEvent forInput(@NonNull final String name) {
        return new ShoppingItemAddedEvent(name, null, Origin.INPUT);
    }

    public static ShoppingItemAddedEvent forGroupProposal(@NonNull final String name) {
        return new ShoppingItemAddedEvent(name, null, Origin.GROUP_PROPOSAL);
    }

    public static ShoppingItemAddedEvent forSearch(@NonNull final String ean) {
        return new ShoppingItemAddedEvent(null, ean, Origin.SEARCH);
    }

    public static ShoppingItemAddedEvent forHistory(@NonNull final String name,
                                                    final HasProductInfos productInfos) {
        // With no product infos, or infos without an EAN, the base bundle falls back to the name.
        final String ean = (productInfos != null) ? productInfos.getEan() : null;
        return new ShoppingItemAddedEvent(name, ean, Origin.HISTORY);
    }

    /**
     * Same origin as forHistory, but the caller passes the EAN directly.
     */
    public static ShoppingItemAddedEvent forHistoryEan(@NonNull final String name,
                                                       final String ean) {
        return new ShoppingItemAddedEvent(name, ean, Origin.HISTORY);
    }

    public static ShoppingItemAddedEvent forPromotion(@NonNull final String ean) {
        return new ShoppingItemAddedEvent(null, ean, Origin.PROMOTION);
    }

    public static ShoppingItemAddedEvent forProductPromotion(@NonNull final String ean) {
        return new ShoppingItemAddedEvent(null, ean, Origin.PRODUCT_PROMOTIONGROUP);
    }

    public static ShoppingItemAddedEvent forScan(@NonNull final String ean) {
        return new ShoppingItemAddedEvent(null, ean, Origin.SCAN);
    }

    public enum Origin {
        // the value is also sent as the origin code in Firebase events
        INPUT(1),
        GROUP_PROPOSAL(2),
        SEARCH(3),
        HISTORY(4),
        PROMOTION(5),
        SCAN(6),
        PRODUCT_PROMOTIONGROUP(7);

        /**
         * Read by the event constructor through the enclosing class's access to private members.
         */
        private int value;

        Origin(final int value) {
            this.value = value;
        }
    }

}
