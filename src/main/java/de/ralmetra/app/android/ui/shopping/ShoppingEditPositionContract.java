/*
 * Exposes an edited position's quantity, id and title along with its confirm, delete and cancel
 * actions.
 */
package de.ralmetra.app.android.ui.shopping;

public interface ShoppingEditPositionContract {
    int getQuantity();

    long getPositionId();

    String getTitle();

    void onConfirm();

    void onDelete();

    void onCancel();
}
