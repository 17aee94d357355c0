/*
 * Describes an edit-position screen: reads of the edited title, EAN, quantity and position id,
 * plus save, cancel and error hooks.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

public interface ShoppingEditPositionContract {
    String getTitle();
    String getEan();
    long getQuantity();
    long getPositionId();
    void onSaveClicked();
    void onCancelClicked();
    void showError(@NonNull Throwable throwable);
}
