/*
 * Fills four view fields of LoginActivity from the given source view after the base binding has
 * run. On unbind it clears those fields and then hands over to the base unbind. Each binding can
 * be unbound only once.
 */
package de.ralmetra.app.android.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.view.RalmetraToolbar;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base binding runs first, so its fields are in place before this class adds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view, and castView throws if the
    // view has another type, so a layout change fails at bind time rather than later.
    target.frame = Utils.findRequiredView(source, R.id.frame, "field 'frame'");
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.ralmetraToolbar = Utils.castView(Utils.findRequiredView(source, R.id.ralmetra_toolbar, "field 'ralmetraToolbar'"), R.id.ralmetra_toolbar, "field 'ralmetraToolbar'", RalmetraToolbar.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", RalmetraViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.loadingView = null;
    target.ralmetraToolbar = null;
    target.viewPager = null;

    // The base class is unbound last, after this class has dropped its own references.
    super.unbind();
  }
}
