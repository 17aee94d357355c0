/*
 * Declares member injection for ChildrenPresenter; the static setters for its fields are in
 * AddChildPresenter_MembersInjector.
 */
package de.ralmetra.app.android.babyworld.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChildrenPresenter_MembersInjector implements MembersInjector<ChildrenPresenter> {

	@Override
	public void injectMembers(ChildrenPresenter childrenPresenter) {
	}
}
