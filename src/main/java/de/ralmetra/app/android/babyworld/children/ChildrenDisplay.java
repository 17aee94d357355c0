/*
 * Screen callbacks the children presenter uses for loading, rows, policies and newsletter errors.
 */
package de.ralmetra.app.android.babyworld.children;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

interface ChildrenDisplay {

	void showPolicy(Policy policy);

	void showNewsletterSaveError();

	void showLoading(boolean show);

	void showChildren(List<ChildrenListItem> dataItems);
}
