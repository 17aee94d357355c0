/*
 * Holds no navigation actions; the private constructor prevents any instance.
 */
package de.ralmetra.app.android.ui.promotion;

public class PromotionFragmentDirections {
    private PromotionFragmentDirections() {}
}
