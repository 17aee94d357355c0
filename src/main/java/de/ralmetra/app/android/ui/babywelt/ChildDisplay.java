/*
 * A view contract for showing a child and a loading flag. onRefreshed has an empty default body,
 * so implementers may skip it.
 */
package de.ralmetra.app.android.ui.babywelt;

public interface ChildDisplay {
    void showLoading(boolean isLoading);
    void showChild(ChildDisplayModel displayModel);

    default void onRefreshed() {}
}
