/*
 * Three promotion states of a product: none, current, or next promotion.
 */
package de.ralmetra.app.android.shopping;

public enum PromotionStatus {
    NOT_IN_PROMOTION,
    IN_PROMOTION,
    IN_NEXT_PROMOTION
}
