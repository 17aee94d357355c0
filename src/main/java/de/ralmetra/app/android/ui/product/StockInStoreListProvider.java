/*
 * Produces a non-empty list of stock-in-store placeholders, one for each EAN in the captured list
 * and in the same order; variant 0 builds NoStore entries and any other variant builds Hidden
 * entries.
 */
package de.ralmetra.app.android.ui.product;

import arrow.core.NonEmptyList;

import de.ralmetra.app.android.models.product.ProductEan;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StockInStoreListProvider implements Function0 {
    public final int variant;
    public final NonEmptyList eans;

    public StockInStoreListProvider(NonEmptyList nonEmptyList, int i) {
        this.variant = i;
        this.eans = nonEmptyList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                NonEmptyList eans = this.eans;
                // The head is converted separately because a NonEmptyList is built from a head
                // plus a tail list.
                String headEan = ((ProductEan) eans.getHead()).value;
                StockInStoreUiModel.NoStore noStore = new StockInStoreUiModel.NoStore<>(new ProductEan(headEan));
                Iterable tail = eans.getTail();
                // collectionSizeOrDefault presizes the list to the tail's size when the tail is a
                // collection, and to 10 otherwise.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tail, 10));
                // Example: EANs A, B and C give NoStore(A) as the head and [NoStore(B),
                // NoStore(C)] as the tail; a single EAN gives an empty tail.
                for (ProductEan ean : (Iterable<ProductEan>) tail) {
                    String value = ean.value;
                    // Each entry wraps a new ProductEan built from the same string value.
                    list.add(new StockInStoreUiModel.NoStore(new ProductEan(value)));
                }
                return new NonEmptyList<>(noStore, list);
            }
            default: {
                NonEmptyList eans = this.eans;
                String headEan = ((ProductEan) eans.getHead()).value;
                StockInStoreUiModel.Hidden hidden = new StockInStoreUiModel.Hidden<>(new ProductEan(headEan));
                Iterable tail = eans.getTail();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tail, 10));
                for (ProductEan ean : (Iterable<ProductEan>) tail) {
                    String value = ean.value;
                    list.add(new StockInStoreUiModel.Hidden(new ProductEan(value)));
                }
                return new NonEmptyList<>(hidden, list);
            }
        }
    }
}
