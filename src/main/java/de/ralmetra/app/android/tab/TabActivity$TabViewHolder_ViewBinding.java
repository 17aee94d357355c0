/*
 * Binds a TabViewHolder to its custom tab view. It looks up the badge label, icon and text view by
 * id and fails at once if one is missing or has the wrong type. Clicks on the tab view reach
 * onTabClicked through a debouncing listener. unbind clears these references and the listener, and
 * may run only once.
 */
package de.ralmetra.app.android.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class TabActivity$TabViewHolder_ViewBinding implements Unbinder {
  private TabActivity.TabViewHolder target;

  private View tabView;

  @UiThread
  public TabActivity$TabViewHolder_ViewBinding(final TabActivity.TabViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.couponcount_label, "field 'couponCountLabel'");
    target.couponCountLabel = Utils.castView(view, R.id.couponcount_label, "field 'couponCountLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_icon, "field 'tabIcon'");
    target.tabIcon = Utils.castView(view, R.id.tab_icon, "field 'tabIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    // The view is kept in a field so unbind can detach this click listener later.
    view = Utils.findRequiredView(source, R.id.tab_view, "method 'onTabClicked'");
    tabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity.TabViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponCountLabel = null;
    target.tabIcon = null;
    target.textView = null;

    tabView.setOnClickListener(null);
    tabView = null;
  }
}
