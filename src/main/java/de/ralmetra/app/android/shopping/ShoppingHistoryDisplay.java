/*
 * View contract that ShoppingHistoryPresenter drives: loading state, the loaded rows, confirmation
 * of additions and restores, and closing on success or error.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

interface ShoppingHistoryDisplay {

    void close();

    void showItemAdded(@NonNull String identifier, final String ean);

    void setLoading(boolean isLoading);

    void showHistory(Iterable<ShoppingHistoryItemDisplay> itemDisplays);

    void closeOnError(Throwable throwable);

    void showRestoreError(Throwable throwable);

    void onItemDeleted(String name, String ean);
}
