/*
 * Binds TabActivity's tab strip, toolbar and pager after the base activity's own bindings, failing
 * at once if a view is missing or has the wrong type. It forwards each page selection from the
 * pager to onPageChanged. unbind reverses this: it clears the fields, removes the listener and
 * then unbinds the base, and it may run only once.
 */
package de.ralmetra.app.android.tab;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class TabActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TabActivity target;

  /**
   * The pager view and listener are kept so unbind can remove exactly this listener.
   */
  private View s0scrollviewView;

  private ViewPager.OnPageChangeListener s0scrollviewViewPageChangeListener;

  @UiThread
  public TabActivity_ViewBinding(final TabActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.s0_scrollview, "field 'viewPager' and method 'onPageChanged'");
    target.viewPager = Utils.castView(view, R.id.s0_scrollview, "field 'viewPager'", ViewPager.class);
    s0scrollviewView = view;
    // Only onPageSelected is forwarded, so onPageChanged receives the chosen page index and never
    // intermediate scroll offsets.
    s0scrollviewViewPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageChanged(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(s0scrollviewViewPageChangeListener);
  }

  @Override
  public void unbind() {
    TabActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbar = null;
    target.viewPager = null;

    ((ViewPager) s0scrollviewView).removeOnPageChangeListener(s0scrollviewViewPageChangeListener);
    s0scrollviewViewPageChangeListener = null;
    s0scrollviewView = null;

    // The base class is unbound last, after this class's fields and listener are gone.
    super.unbind();
  }
}
