/*
 * Save outcome callbacks: success, or an error string resource with its format arguments.
 */
package de.ralmetra.app.android.babyworld.children;

import de.ralmetra.app.android.babyworld.ChildDisplay;

public interface SaveChildDisplay extends ChildDisplay {

    void onSaveSuccess();

    void showSaveError(int res, Object... messageArgs);

}
