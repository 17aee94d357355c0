/*
 * Shows the user's profile in a bottom-navigation tab and picks one of three presenters by profile
 * kind. When the tab becomes visible, onVisible subscribes to the account source's profile and a
 * refreshed profile. Each profile that arrives goes to showProfile, which swaps in a presenter
 * when the kind changes, binds the profile and restores any state saved before recreation. The
 * presenter field is shared state: the lifecycle callbacks pass pause, resume and state saving to
 * it only once it exists, and the options menu variant depends on it. onPause disposes the
 * subscription that onVisible started.
 */
package de.ralmetra.app.android.profile;

import rx.Subscription;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ag;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f.b.al;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountSource;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.BaseBottomNavigationFragment;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.data.ProfileDataSource;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import h.ao;
import h.bl;

public class ProfileFragment extends BaseBottomNavigationFragment {
  @BindView(R.id.content_container)
  ViewGroup contentContainer;
  @BindView(R.id.loading_view)
  LoadingView loadingView;
  @BindView(R.id.toolbar_profile)
  View toolbar;
  ProfileDataSource profileDataSource;
  al imageLoader;
  AccountSource sessionManager;
  private Subscription profileSubscription;
  private ProfilePresenter presenter;
  private Bundle savedState;

  private static ao ignoreError(Throwable throwable) {
    return ao.b();
  }

  @Override
  public final void initViews() {
    if (presenter != null) {
      presenter.resume();
    }
  }

  @Override
  protected final void onVisible() {
    loadingView.setVisibility(View.VISIBLE);
    // Profiles go to showProfile and failures to showProfileError. The subscription is kept so
    // onPause can dispose it.
    profileSubscription = ao.a(sessionManager.getProfile(), sessionManager.refreshProfile().h(ProfileFragment::ignoreError))
        .b(h.h.a_2.b()).a(h.a.b.a_2.a()).a(this::showProfile, this::showProfileError);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    // Premium presenters get their own menu, and the standard menu is used until a presenter
    // exists. showProfile calls invalidateOptionsMenu, so this runs again once a presenter has
    // been chosen.
    menuInflater.inflate(
        (presenter != null && presenter.isPremiumPresenter()) ? R.menu.main_menu_profile_p
            : R.menu.main_menu_profile, menu);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    View view = layoutInflater.inflate(R.layout.profile_fragment, viewGroup, false);
    ButterKnife.bind(this, view);
    Injector.get().inject(this);
    setHasOptionsMenu(true);
    // Each new view starts without a presenter, so the first profile delivered after recreation
    // builds a fresh one in the new container. The bundle is held until then for restoreState.
    presenter = null;
    savedState = bundle;
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    Intent intent;
    switch (menuItem.getItemId()) {
      case R.id.profile_settings_button:
        intent = BaseActivity.buildIntent(getContext(), "de.ralmetra.app.android.settings");
        break;
      case R.id.profile_edit_button:
        intent = ProfileEditActivity.createIntent(getContext(), false);
        break;
      default:
        // Items not handled here return false, so other handlers can still act on them.
        return false;
    }
    startActivity(intent);
    return true;
  }

  @Override
  public void onPause() {
    super.onPause();
    DisposableUtils.dispose(profileSubscription);
    if (presenter != null) {
      presenter.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    if (presenter != null) {
      presenter.saveState(bundle);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    ag.p(toolbar);
    setToolbarTitle(R.string.tab_profile);
  }

  private void showProfile(UserProfileEntity userProfileEntity) {
    loadingView.setVisibility(View.GONE);
    if (ProfileStateChecker.isAProfile(userProfileEntity)) {
      // A presenter is rebuilt only when the profile kind changes. The old views are removed first
      // because the new presenter is given the same container.
      if (!(presenter instanceof AProfilePresenter)) {
        contentContainer.removeAllViewsInLayout();
        presenter = new AProfilePresenter(contentContainer, imageLoader);
      }
    } else if (ProfileStateChecker.isBProfile(userProfileEntity)) {
      if (!(presenter instanceof BProfilePresenter)) {
        contentContainer.removeAllViewsInLayout();
        presenter = new BProfilePresenter(contentContainer);
      }
    } else if (ProfileStateChecker.isPProfile(userProfileEntity)) {
      if (!(presenter instanceof PProfilePresenter)) {
        contentContainer.removeAllViewsInLayout();
        presenter = new PProfilePresenter(contentContainer);
      }
    } else {
      com.c.a.a.a_2.b(this, "create presenter failed: invalid profile state");
      // For an unrecognised profile, an existing presenter still receives the new data. With no
      // presenter there is nothing to bind, so the method stops.
      if (presenter == null) {
        return;
      }
    }
    presenter.handleIntent(getActivity().getIntent());
    getActivity().invalidateOptionsMenu();
    presenter.bindProfile(userProfileEntity);
    // Saved state is applied once, after the first bind, and then dropped so that later profile
    // updates don't reset the presenter.
    if (savedState != null) {
      presenter.restoreState(savedState);
      savedState = null;
    }
  }

  private void showProfileError(Throwable throwable) {
    loadingView.setVisibility(View.GONE);
    com.c.a.a.a_2.a(this, "fetchUserProfile failed", throwable);
  }
}
