/*
 * Lets TabActivity find the TabModel behind a pager position from any adapter that implements it.
 */
package de.ralmetra.app.android.tab;

import de.ralmetra.app.android.view.model.TabModel;

public interface TabFragmentPagerAdapter {
  TabModel getTab(int index);
}
