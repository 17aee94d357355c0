/*
 * Final holder class with no members, so nothing here can be called.
 */
package de.ralmetra.app.android.domain.product;

public final class StockInStoreInfoKt {
}
