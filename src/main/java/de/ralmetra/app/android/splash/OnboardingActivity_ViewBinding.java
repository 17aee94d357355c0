/*
 * Extends the base activity binding to attach OnboardingActivity's loading view and pager, and
 * forwards each page selection to the activity's onPageChange. The pager view and its listener are
 * kept in fields so that unbind can detach exactly that listener. super.unbind runs last, so the
 * base bindings are cleared after this level's.
 */
package de.ralmetra.app.android.splash;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.ui.view.LoadingView;

public class OnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnboardingActivity target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    View view;
    // One lookup serves both the field and the listener. The view is found once and then cast, and
    // the message names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", RalmetraViewPager.class);
    viewPagerView = view;
    // Only onPageSelected forwards; the scroll and scroll-state callbacks do nothing.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageChange(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
  }

  @Override
  public final void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.viewPager = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    super.unbind();
  }
}
