/*
 * View contract for editing a child: save-button state, loading, back navigation and delete
 * confirmation.
 */
package de.ralmetra.app.android.ui.babywelt.children;

public interface EditChildDisplay extends SaveChildDisplay {
    void setSaveButtonEnabled(boolean enabled);

    void setLoading(boolean loading);

    void navigateBack();

    void showDeleteConfirmation();
}
