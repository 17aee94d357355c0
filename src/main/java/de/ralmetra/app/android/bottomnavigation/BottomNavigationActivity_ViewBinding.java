/*
 * Binds the activity's views after the base binding: bottomNavigationView from
 * R.id.bottom_navigation cast to BottomNavigationView, and couponsMenuView from R.id.menu_coupons.
 * findRequiredView fails when either view is absent from the layout. unbind clears both fields and
 * then the base bindings, and because target is nulled on the first call, a second call throws
 * IllegalStateException.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class BottomNavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BottomNavigationActivity target;

  @UiThread
  public BottomNavigationActivity_ViewBinding(BottomNavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.couponsMenuView = Utils.findRequiredView(source, R.id.menu_coupons, "field 'couponsMenuView'");
  }

  @Override
  public void unbind() {
    BottomNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.couponsMenuView = null;

    super.unbind();
  }
}
