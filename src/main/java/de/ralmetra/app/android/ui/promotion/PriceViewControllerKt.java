/*
 * Final class with no declared members, so it offers no methods or state.
 */
package de.ralmetra.app.android.ui.promotion;

public final class PriceViewControllerKt {
}
