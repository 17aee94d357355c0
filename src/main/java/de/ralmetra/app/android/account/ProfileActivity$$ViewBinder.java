/*
 * Binds the four views of ProfileActivity's layout to its fields by resource id, and unbind clears
 * those fields again. Each view is looked up twice with the same id and field label: first from
 * the source, then from the returned view. The second result is cast to the field's declared type.
 */
package de.ralmetra.app.android.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.login.LoginView;
import de.ralmetra.app.android.more.ProfileBannerBigView;
import de.ralmetra.app.android.ui.view.LoadingView;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.a(view, R.id.loading_view, "field 'loadingView'");
    view = (View) finder.a(source, R.id.login_view, "field 'loginView'");
    target.loginView = (LoginView) finder.a(view, R.id.login_view, "field 'loginView'");
    view = (View) finder.a(source, R.id.profile_banner_view, "field 'profileBannerView'");
    target.profileBannerView = (ProfileBannerBigView) finder.a(view, R.id.profile_banner_view, "field 'profileBannerView'");
    view = (View) finder.a(source, R.id.profile_detail_view, "field 'profileDetailView'");
    target.profileDetailView = (ProfileDetailView) finder.a(view, R.id.profile_detail_view, "field 'profileDetailView'");
  }

  /**
   * After unbind the fields are null, so the activity must not use them until bind runs again.
   */
  @Override  public void unbind(T target) {
    target.loadingView = null;
    target.loginView = null;
    target.profileBannerView = null;
    target.profileDetailView = null;
  }
}
