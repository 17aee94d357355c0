/*
 * Wires ProfileActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up four views by id in source and throws if any is absent or of the wrong
 * type. unbind nulls the same fields and may run only once per binding.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.login.LoginView;
import de.ralmetra.app.android.more.ProfileBannerBigView;
import de.ralmetra.app.android.ui.view.LoadingView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    // Kept so that unbind can reach the same activity.
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", LoginView.class);
    target.profileBannerView = Utils.findRequiredViewAsType(source, R.id.profile_banner_view, "field 'profileBannerView'", ProfileBannerBigView.class);
    target.profileDetailView = Utils.findRequiredViewAsType(source, R.id.profile_detail_view, "field 'profileDetailView'", ProfileDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Because the first call clears target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.loginView = null;
    target.profileBannerView = null;
    target.profileDetailView = null;
  }
}
