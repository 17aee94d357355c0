/*
 * Feeds a ViewPager one fragment per TabModel in the list it is given. Each fragment is created
 * from the model's fragment class and receives the model, wrapped as a Parcelable, as its
 * argument. Count, titles, fragments and getTab all index that same list, so a pager position maps
 * to exactly one model.
 */
package de.ralmetra.app.android.tab;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.ralmetra.app.android.view.model.TabModel;

import java.util.List;

import org.parceler.Parcels;

public class DefaultFragmentPagerAdapter
    extends FragmentStatePagerAdapter
    implements TabFragmentPagerAdapter {

  /**
   * Held as passed in and read by every method here, so an index outside the list throws from
   * List.get.
   */
  private List<TabModel> tabs;

  private Context context;

  /**
   * Default constructor
   *
   * @param context Context used to instantiate child Fragments
   * @param fm FragmentManager to open child Fragments
   * @param tabs Provided tabs
   */
  public DefaultFragmentPagerAdapter(Context context, FragmentManager fm, List<TabModel> tabs) {
    super(fm);
    this.tabs = tabs;
    this.context = context;
  }

  @Override
  public TabModel getTab(int index) {
    return tabs.get(index);
  }

  @Override
  public int getCount() {
    return tabs.size();
  }

  @Override
  public Fragment getItem(int i) {
    final TabModel tab = tabs.get(i);
    // The fragment is created without arguments; the bundle set just below carries the model under
    // TabModel's simple class name, and the fragment must use that key to read it.
    Fragment fragment = Fragment.instantiate(context, tab.getFragmentClass().getName(), null);
    Bundle bundle = new Bundle();
    bundle.putParcelable(TabModel.class.getSimpleName(), Parcels.wrap(tab));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public CharSequence getPageTitle(int i) {
    return tabs.get(i).getTitle();
  }
}
