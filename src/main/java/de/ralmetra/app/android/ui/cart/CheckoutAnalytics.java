/*
 * A final class with only a private constructor, so code outside it cannot create instances.
 */
package de.ralmetra.app.android.ui.cart;

public final class CheckoutAnalytics {
   private CheckoutAnalytics() {
   }
}
