/*
 * Shows the user's profile, switches it into an edit mode, uploads edited name, gender, interests
 * and birthday, and logs out. onCreate injects dependencies, binds views and restores inEditMode.
 * onResume registers for bus events and reloads the profile, and onPause unregisters. inEditMode
 * decides which options menu is inflated, what Back does and whether a birthday change is uploaded
 * at once. A successful logout shows the login view, and hiding that view restarts the app at the
 * splash screen.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.event.ProfileChangedEvent;
import de.ralmetra.app.android.account.event.ProfileEditModeEvent;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.event.WalletButtonClickedEvent;
import de.ralmetra.app.android.login.LoginView;
import de.ralmetra.app.android.login.LoginView.OnHideListener;
import de.ralmetra.app.android.more.ProfileBannerBigView;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.tracking.ProfileTracking;
import de.ralmetra.app.android.tracking.ProfileTracking.ProfileEvent;
import de.ralmetra.app.android.tracking.ProfileTracking.ProfilePage;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.UserProfileEdit;
import de.ralmetra.app.dao.model.UserProfile;

import icepick.Icepick;
import icepick.Icicle;

import java.util.Date;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@SuppressWarnings("CodeBlock2Expr")
public class ProfileActivity extends BaseActivity {

    public static final String START_ACTION = "de.ralmetra.app.android.account.profile";

    @Inject
    NetworkMonitor networkMonitor;

    @Inject
    ProfileManager profileManager;

    @Inject
    ProfileTracking profileTracking;

    /**
     * Kept across recreation by the Icicle helper; it is true while the profile is being edited.
     */
    @Icicle
    boolean inEditMode;

    @BindView(R.id.login_view)
    LoginView loginView;

    @BindView(R.id.profile_banner_view)
    ProfileBannerBigView profileBannerView;

    @BindView(R.id.profile_detail_view)
    ProfileDetailView profileDetailView;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Sets the flag and invalidates the options menu so onCreateOptionsMenu inflates the matching
     * menu. It hides the keyboard when leaving edit mode and hands a ProfileEditModeEvent to the
     * default EventBus.
     */
    @SuppressWarnings("WeakerAccess")
    final void changeEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        invalidateOptionsMenu();
        if (!inEditMode) {
            closeKeyboard();
        }
        EventBus.getDefault().d(new ProfileEditModeEvent(inEditMode));
    }

    /**
     * The focused view supplies the window token; with nothing focused the method does nothing.
     */
    private void closeKeyboard() {
        final View view = getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Intent createIntent(Context context) {
        return createInternalIntent(context, START_ACTION);
    }

    /**
     * Runs when the login view hides after logout: it starts the splash screen, finishes this
     * activity and removes itself so it fires once.
     */
    final OnHideListener createLoginHideListener() {
        return new OnHideListener() {
            @Override
            public void hide() {
                startActivity(SplashScreen.Intents.newIntent(ProfileActivity.this));
                finish();
                loginView.setOnHideListener(null);
            }
        };
    }

    @Override
    protected void trackNavigateUp() {
        profileTracking.trackEvent(getTrackingPage(), ProfileEvent.BACK);
    }

    private ProfilePage getTrackingPage() {
        return ProfilePage.DETAIL;
    }

    /**
     * The spinner is shown and the hide listener is set before logout starts, so the login view
     * shown on success already leads back to the splash screen.
     */
    private void initLogoutListener() {
        profileDetailView.setLogoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.setLoading(true);
                loginView.setOnHideListener(createLoginHideListener());
                logout();
            }
        });
    }

    /**
     * The Boolean result is handled on the main thread: the spinner stops, then success shows the
     * login view and failure shows a short toast.
     */
    @SuppressWarnings("WeakerAccess")
    final void logout() {
        profileManager.accountManager.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .b(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        loadingView.setLoading(false);
                        if (success) {
                            loginView.show();
                        } else {
                            Toast.makeText(ProfileActivity.this,
                                    getString(2131099974),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Works only while the network monitor reports online; offline, it only shows a toast. Gender
     * is sent as the enum constant's name in lower case.
     */
    @SuppressWarnings("WeakerAccess")
    final void saveAndUploadProfileChanges() {
        if (networkMonitor.isOnline()) {
            loadingView.setLoading(true);
            UserProfileEdit editProfile = new UserProfileEdit();
            editProfile.setFirstName(profileBannerView.getFirstName());
            editProfile.setLastName(profileBannerView.getSecondName());
            editProfile.setGender(profileBannerView.getGender().name().toLowerCase());
            editProfile.setInterests(profileDetailView.getInterests());
            editProfile.setDayOfBirth(profileDetailView.getDayOfBirth());

            // The upload runs on the io scheduler, and its result returns on the main thread,
            // where views may be touched.
            profileManager.uploadUserProfile(editProfile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RalmetraWebResult>() {
                        @Override
                        public void call(RalmetraWebResult ralmetraWebResult) {
                            // Success leaves edit mode. On failure the banner view first tries to
                            // show the server errors, and the generic toast appears only if it
                            // reports them unhandled.
                            if (ralmetraWebResult.isSuccessful()) {
                                changeEditMode(false);
                            } else {
                                boolean errorsHandled =
                                        profileBannerView.handleEditWebErrors(ralmetraWebResult);
                                if (!errorsHandled) {
                                    Toast.makeText(ProfileActivity.this,
                                            getString(2131099973),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                            // The spinner is cleared after a result of either kind, and the error
                            // callback clears it too.
                            loadingView.setLoading(false);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(ProfileActivity.this,
                                    getString(2131099973),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            loadingView.setLoading(false);
                        }
                    });
        } else {
            Toast.makeText(this, 2131099982, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null profile only stops the spinner and leaves both views as they were.
     */
    private void updateView() {
        loadingView.setLoading(true);
        profileManager.getUserProfile().observeOn(AndroidSchedulers.mainThread()).b(new Action1<UserProfile>() {
            @Override
            public void call(UserProfile userProfile) {
                loadingView.setLoading(false);
                if (userProfile != null) {
                    profileBannerView.updateView(userProfile);
                    profileDetailView.updateView(userProfile);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, then closes a visible login view, and only after both
        // leaves the screen.
        if (inEditMode) {
            changeEditMode(false);
        } else if (loginView.isVisible()) {
            loginView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903132);
        // Injection and view binding must come before initLogoutListener and the later steps,
        // which use both the injected fields and the bound views.
        Injector.inject(this);
        ButterKnife.bind(this);
        setToolbarTitle(2131099963);

        loadingView.setLoading(true);

        initLogoutListener();

        // A restored true is replayed through changeEditMode, so the menu and the EventBus match
        // edit mode again after recreation.
        Icepick.restoreInstanceState(this, savedInstanceState);

        if (inEditMode) {
            changeEditMode(true);
        }

        if (savedInstanceState == null) {
            // only send tracking event on start of activity
            profileTracking.trackPage(getTrackingPage());
        }

        // Outside edit mode a birthday change is uploaded at once; in edit mode it waits for the
        // save action.
        profileDetailView.setOnBirthdayChangedListener(new ProfileDetailView.OnBirthdayChangedListener() {
            @Override
            public void onBirthdayChanged(Date birthday) {
                if (!inEditMode) {
                    saveAndUploadProfileChanges();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (inEditMode) {
            inflater.inflate(2131623940, menu);
        } else {
            inflater.inflate(2131623939, menu);
        }
        return true;
    }

    @Subscribe
    public void onEvent(WalletButtonClickedEvent event) {
        profileTracking.trackEvent(getTrackingPage(), ProfileEvent.WALLET);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ProfileChangedEvent profileChangedEvent) {
        updateView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the base class handles are not looked at here.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        boolean dealtWithEvent = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                changeEditMode(!inEditMode);
                break;
            // Save uploads only when the banner view validates. Edit mode ends only after a
            // successful upload.
            case R.id.action_save:
                if (profileBannerView.validate()) {
                    saveAndUploadProfileChanges();
                }
                break;
            default:
                dealtWithEvent = false;
        }
        return dealtWithEvent;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here matches the register in onResume, so bus events reach only a resumed
        // activity.
        overridePendingTransition(0, 2130968587);

        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.register(this);

        overridePendingTransition(2130968586, 0);

        // Reloading on each resume picks up profile changes whose events came while the activity
        // was unregistered.
        updateView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes inEditMode into the bundle through the Icicle helper, and onCreate reads it back.
        Icepick.saveInstanceState(this, outState);
    }
}
