/*
 * Lets the history presenter switch its loading and refreshing indicators, show history entries or
 * an empty state, and report messages.
 */
package de.ralmetra.app.android.ui.shopping;

import java.util.List;

public interface ShoppingHistoryDisplay {

    void setLoading(boolean refreshing);

    void showRefreshing();

    void showHistory(List historyEntries);

    void showMessage(String errorMessage, String param);

    void hideLoading();

    void showEmptyState();

    void hideRefreshing();
}
