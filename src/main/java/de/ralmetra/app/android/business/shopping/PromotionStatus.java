/*
 * The three promotion states a product can have, as returned through PromotionStatusSupplier.
 */
package de.ralmetra.app.android.business.shopping;

public enum PromotionStatus {
    NOT_IN_PROMOTION,
    IN_PROMOTION,
    IN_NEXT_PROMOTION
}
