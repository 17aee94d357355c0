/*
 * Base for screens that show fragments in a ViewPager under a TabLayout; subclasses only supply
 * the tab models. initToolbar binds the views, installs a DefaultFragmentPagerAdapter, links the
 * strip to the pager and gives tabs a TabViewHolder that draws a title or an icon plus a badge.
 * The selected index lives in currentSelectedTab, which Icepick keeps across recreation. Each page
 * change updates it and posts it on the EventBus, so icon holders switch between active and
 * inactive art. When the adapter reports a change, holders are unregistered and rebuilt for the
 * new tabs.
 */
package de.ralmetra.app.android.tab;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.view.model.TabModel;
import de.ralmetra.app.android.wallet.ActivationsActivity;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import javax.inject.Inject;

public abstract class TabActivity extends BaseActivity {

  @Inject AppRatingController appRatingController;

  @BindView(R.id.s0_scrollview) ViewPager viewPager;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Saved and restored through Icepick; onCreate sets it to 0 when there is no saved state.
   */
  @State int currentSelectedTab;

  protected abstract List<TabModel> getTabs();

  /**
   * Fields are injected at construction, before any lifecycle callback, so appRatingController is
   * set by the first page change.
   */
  public TabActivity() {
    Injector.getAppComponent().injectTabActivity(this);
  }

  /**
   * Returns null when the pager has no adapter or the adapter does not implement
   * TabFragmentPagerAdapter. Otherwise it defers to getTab, which for DefaultFragmentPagerAdapter
   * throws on an index outside the tab list.
   */
  static TabModel getTabModelAt(TabActivity tabActivity, int index) {
    final PagerAdapter adapter = tabActivity.viewPager.getAdapter();
    if (null == adapter || !(adapter instanceof TabFragmentPagerAdapter)) {
      return null;
    }

    TabFragmentPagerAdapter fragmentPagerAdapter = ((TabFragmentPagerAdapter) adapter);
    return fragmentPagerAdapter.getTab(index);
  }

  /**
   * Unregisters each tab's holder from the EventBus so discarded holders stop receiving
   * TabSelectedEvent; tabs without a tag are skipped, and the tags themselves stay on the tabs.
   */
  private void releaseTabHolders() {
    for (int i = 0 ; i < tabLayout.getTabCount() ; i++) {
      final TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (null == tab) {
        continue;
      }

      final TabViewHolder viewHolder = (TabViewHolder) tab.getTag();
      if (null == viewHolder) {
        continue;
      }

      EventBusHelper.unregister(viewHolder);
    }
  }

  /**
   * Tabs without a holder get a new one, whose constructor registers it with the EventBus; tabs
   * that already have one only get their badge refreshed.
   */
  private void initTabHolders() {
    for (int i = 0 ; i < tabLayout.getTabCount() ; i++) {
      final TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (null == tab) {
        continue;
      }

      TabViewHolder viewHolder = (TabViewHolder) tab.getTag();
      if (null == viewHolder) {
        tab.setTag(new TabViewHolder(tab));
      } else {
        viewHolder.updateBadge(tab);
      }
    }
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();

    // The views must be bound before viewPager and tabLayout are used below.
    ButterKnife.bind(this, getWindow().getDecorView());

    DefaultFragmentPagerAdapter adapter =
        new DefaultFragmentPagerAdapter(this, getSupportFragmentManager(), getTabs());

    viewPager.setAdapter(adapter);

    // Runs on the main thread once the UI has been initialised.
    new Handler().post(() -> viewPager.setCurrentItem(currentSelectedTab));

    // setupWithViewPager creates the tabs from the adapter's page titles, so it must precede
    // initTabHolders, which walks those tabs.
    tabLayout.setupWithViewPager(viewPager);

    // From here on, each change notification from the adapter rebuilds the tabs and their holders.
    viewPager.getAdapter().registerDataSetObserver(new InternalDataObserver());

    initTabHolders();
  }

  public int getCurrentSelectedTab() {
    return currentSelectedTab;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A fresh start opens the first tab; otherwise the index stored by onSaveInstanceState is
    // brought back.
    if (null == savedInstanceState) {
      currentSelectedTab = 0;
    } else {
      Icepick.restoreInstanceState(this, savedInstanceState);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the EventBus registration made in each holder's constructor.
    releaseTabHolders();
  }

  /**
   * Runs for each selected page. The class comparison is exact, so only ActivationsActivity itself
   * skips the rating prompt; its subclasses would still get it.
   */
  @OnPageChange(R.id.s0_scrollview)
  void onPageChanged(int selectedTab) {
    this.currentSelectedTab = selectedTab;
    EventBus.getDefault().post(new TabSelectedEvent(this.currentSelectedTab));
    appRatingController.incrementEventCount();
    if (getClass() != ActivationsActivity.class) {
      appRatingController.maybeShowRatingActivity(this);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  /**
   * Position is fixed when the holder is built, so it stays correct only until the tabs are
   * rebuilt, when InternalDataObserver replaces every holder.
   */
  public class TabViewHolder {
    @BindView(R.id.couponcount_label) TextView couponCountLabel;
    @BindView(R.id.tab_icon) ImageView tabIcon;
    @BindView(R.id.textView) TextView textView;

    private int position;

    /**
     * Returns before the EventBus registration if the custom view cannot be inflated or no model
     * exists for the tab. In that case the holder never gets selection events.
     */
    TabViewHolder(TabLayout.Tab tab) {
      tab.setCustomView(R.layout.default_tab_view);

      final View customView = tab.getCustomView();
      if (null == customView) {
        return;
      }

      ButterKnife.bind(this, customView);

      final TabModel model = getTabModelAt(TabActivity.this, tab.getPosition());
      if (null == model) {
        return;
      }

      position = tab.getPosition();

      /**
       *  Only if the tab name is empty we use the icons
       *  otherwise the name shall be visible
       */
      textView.setVisibility(View.GONE);
      tabIcon.setVisibility(View.GONE);

      if (!TextUtils.isEmpty(model.getTitle())) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(tab.getText());
      } else {
        // Tabs without a title show an icon instead, e.g. the tab at position 2 with
        // currentSelectedTab 2 shows the active icon, and every other tab shows the plain one.
        updateIcon(currentSelectedTab == position);
      }

      // The text is set for icon tabs too, but their text view stays GONE.
      textView.setText(tab.getText());

      updateBadge(tab);

      EventBusHelper.register(this);
    }

    /**
     * The icon is made visible before the model lookup, so a missing model leaves it visible with
     * its previous image.
     */
    private void updateIcon(boolean isActiveTab) {
      tabIcon.setVisibility(View.VISIBLE);
      final TabModel model = getTabModelAt(TabActivity.this, position);
      if (null == model) {
        return;
      }

      if (isActiveTab) {
        tabIcon.setImageResource(model.getIconResIdActive());
      } else {
        tabIcon.setImageResource(model.getIconResId());
      }
    }

    /**
     * Any non-null badge, even an empty string, makes the label visible; only null hides it.
     */
    public void updateBadge(TabLayout.Tab tab) {
      final TabModel model = getTabModelAt(TabActivity.this, tab.getPosition());
      final String badge = model.getBadge();
      if (null != badge) {
        couponCountLabel.setVisibility(View.VISIBLE);
        couponCountLabel.setText(badge);
      } else {
        couponCountLabel.setVisibility(View.GONE);
      }
    }

    /**
     * Selecting the page through the pager lets the page-change listener call onPageChanged, which
     * stores the index and notifies the holders.
     */
    @OnClick(R.id.tab_view)
    void onTabClicked() {
      viewPager.setCurrentItem(position);
    }

    /**
     * Only icon tabs react, since updateIcon is the only place the icon becomes visible; text tabs
     * keep it GONE.
     */
    @Subscribe
    public void onEvent(TabSelectedEvent tabSelectedEvent) {
      if (tabIcon.getVisibility() == View.VISIBLE) {
        /**
         * Don't care on text-only tabs
         */
        updateIcon(tabSelectedEvent.getSelectedTab() == position);
      }
    }
  }

  /**
   * The order matters: holders are unregistered while the tabs and their tags still exist, then
   * the tabs are dropped, recreated from the adapter and given fresh holders.
   */
  private class InternalDataObserver extends DataSetObserver {
    @Override
    public void onChanged() {
      /**
       * Release old TabViewHolders
       */
      releaseTabHolders();

      /**
       * Removes all tabs including the ViewHolders
       */
      tabLayout.removeAllTabs();

      /**
       * Setting up changed tabs
       */
      tabLayout.setupWithViewPager(viewPager);

      /**
       * Init the states and icons of the changed tabs
       */
      initTabHolders();
    }
  }
}
