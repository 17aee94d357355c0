/*
 * View contract for the children screen: toggling progress, and showing a children list, an empty
 * state, an error or a policy.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import de.ralmetra.app.android.models.legals.Policy;

import java.util.List;

public interface ChildrenDisplay {
    void setProgressVisible(boolean visible);

    void showChildren(List<ChildrenListItem> children);

    void showEmptyState();

    void showError();

    void showPolicy(Policy policy);
}
