/*
 * Display callbacks that a save flow needs: error and plain messages from string resources with
 * format arguments, plus save success.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.ui.babywelt.ChildDisplay;

public interface SaveChildDisplay extends ChildDisplay {
    void showError(@StringRes final int messageRes, Object... args);

    void showMessage(@StringRes final int messageRes, Object... args);

    void showSaveSuccess();
}
