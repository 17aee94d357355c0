/*
 * Shows a signed-in user's profile and handles its actions. bindProfile copies a UserProfileEntity
 * into the views and keeps it for the click handlers. It runs again whenever a store save, a
 * birthday save or a ProfileUpdatedEvent delivers a new profile. Logout goes through a
 * confirmation dialog and an async request that ends on the login screen. The dialog's open state
 * and the scroll offsets survive saveState and restoreState.
 */
package de.ralmetra.app.android.profile;

import rx.Subscription;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountSource;
import de.ralmetra.app.android.account.BirthdayHelper;
import de.ralmetra.app.android.account.FeatureToggle;
import de.ralmetra.app.android.account.ProfileResult;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.core.BirthdayUpdater;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.ProfileService;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.ui.login.LoginActivityOld;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.profile.store.StoreDetailsActivity;
import de.ralmetra.app.android.profile.store.StoreDisplayModel;
import de.ralmetra.app.android.profile.store.StoreSearchActivity;
import de.ralmetra.app.android.purchase.PurchaseActivity;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.view.InterestsView;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.Register;

import h.bl;

import icepick.Icepick;
import icepick.State;

import java.util.Date;

public class PProfilePresenter extends ProfilePresenter {

	@BindView(R.id.avatar)
	ImageView avatarView;

	@BindView(R.id.babyworldStatusContainer)
	FrameLayout babyworldStatusContainer;

	@BindView(R.id.birthdayContainer)
	View birthdayContainer;

	@BindView(R.id.birthday)
	TextView birthdayView;

	@BindView(R.id.loading_view)
	LoadingView loadingView;

	@BindView(R.id.mail)
	TextView mailView;

	@BindView(R.id.name)
	TextView nameView;

	@BindView(R.id.purchaseContainer)
	View purchaseContainer;

	@BindView(R.id.purchaseSum)
	TextView purchaseSumView;

	@BindView(R.id.regularStore)
	TextView regularStoreTextView;

	@BindView(R.id.scrollview)
	ScrollView scrollView;

	@BindView(R.id.interests_view)
	InterestsView interestsView;

	@BindView(R.id.zipCodeContainer)
	View zipCodeContainer;

	@BindView(R.id.zipCode)
	TextView zipView;

	/**
	 * True from opening the logout dialog until the user dismisses it. When pause closes the
	 * dialog itself, the flag stays true so restoreState can reopen it.
	 */
	@State
	boolean logoutDialogShowing;

	@State
	int scrollPositionX;

	@State
	int scrollPositionY;

	ProfileService profileService;

	ProfileStateChecker accountService;

	AccountSource storeService;

	android.support.b.c_2 preferences;

	private AlertDialog logoutDialog;

	private Subscription loginSubscription;

	private UserProfileEntity profile;

	/**
	 * Created on each birthday click; pause cancels its subscription if one exists.
	 */
	private BirthdayUpdater eventBusSubscriber;

	private Subscription storeSubscription;

	PProfilePresenter(ViewGroup parent) {
		super(parent.getContext());
		ButterKnife.bind(this, inflateView(parent, R.layout.pprofile_presenter));
		Injector.getComponent().inject(this);
		interestsView.setClickable(false);
		// Registered once per instance; pause unregisters it and resume registers it again.
		EventBus.getDefault().register(this);
	}

	@Override
	final void handleIntent(Intent intent) {
		super.handleIntent(intent);

		// A store picked in StoreDetailsActivity comes back through the intent; a null result
		// means nothing happens.
		StoreDisplayModel store = StoreDetailsActivity.getStoreResult(intent);
		if (store != null) {
			String storeId = store.storeId();
			// only one store update at a time
			if (storeSubscription == null || storeSubscription.isUnsubscribed()) {
				loadingView.setVisibility(View.VISIBLE);
				// While a save is still running, a second store result is dropped, not queued.
				// Both the result and the error path hide the loading view again.
				storeSubscription = storeService.saveRegularStore(storeId)
						.a(DisposableUtils.applySchedulers())
						.a(
								r -> onProfileSaveResult(r),
								e -> onSaveStoreError(e)
						);
			}
		}
	}

	@Override
	public void saveState(Bundle saveRoot) {
		// Read before Icepick writes, because the offsets are saved state fields.
		scrollPositionX = scrollView.getScrollX();
		scrollPositionY = scrollView.getScrollY();
		Icepick.saveInstanceState(this, saveRoot);
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
		Icepick.restoreInstanceState(this, savedInstanceState);
		// Deferred with post, so the scroll is applied on a later main-thread pass rather than
		// during restore.
		scrollView.post(() -> PProfilePresenter.this.restoreScrollPosition());

		// Reopens the dialog that pause closed, which also sets the flag again.
		if (logoutDialogShowing) {
			onClickLogout();
		}
	}

	private void restoreScrollPosition() {
		scrollView.scrollTo(scrollPositionX, scrollPositionY);
	}

	@Override
	public final void resume() {
		scrollView.smoothScrollTo(0, 0);
		// Guards against registering twice, since the constructor already registers before the
		// first resume.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void pause() {
		DisposableUtils.unsubscribe(loginSubscription);

		if (eventBusSubscriber != null) {
			DisposableUtils.unsubscribe(eventBusSubscriber.getSubscription());
		}
		EventBus.getDefault().unregister(this);

		// remember an open logout dialog so it can be shown again after restore
		if (logoutDialog != null && logoutDialog.isShowing()) {
			// The listener is removed first so that dismissing here doesn't run
			// onLogoutDialogDismissed and reset the flag to false.
			logoutDialog.setOnDismissListener(null);
			logoutDialog.dismiss();
			logoutDialog = null;
			logoutDialogShowing = true;
		}
	}

	@Override
	public void bindProfile(UserProfileEntity profile) {
		// A null profile keeps both the previous view content and the stored profile.
		if (profile == null) {
			return;
		}
		this.profile = profile;

		Resources r = context.getResources();
		nameView.setText(String.format(r.getString(R.string.profile_name_one_line),
				profile.getFirstName(),
				profile.getLastName()
		));

		// Only the exact lowercase text male picks the man icon. For example, MALE, female or null
		// all get the woman icon.
		if (Register.Gender.MALE.name().toLowerCase().equals(profile.getGender())) {
			avatarView.setImageResource(R.drawable.icon_profil_man);
		} else {
			avatarView.setImageResource(R.drawable.icon_profil_woman);
		}

		mailView.setText(profile.getEmail());
		interestsView.setInterests(profile.getInterests());

		// TextUtils.isEmpty treats null and an empty string alike: both show the placeholder and
		// make the row clickable so onZipCodeClick can open the editor. A filled zip row can't be
		// tapped.
		if (!TextUtils.isEmpty(profile.getZipCode())) {
			zipView.setText(profile.getZipCode());
			zipCodeContainer.setClickable(false);
			TextViewCompat.setTextAppearance(zipView, R.style.ProfileItemStyle_Filled);
		} else {
			zipView.setText(context.getString(R.string.registration_zip_text));
			zipCodeContainer.setClickable(true);
			TextViewCompat.setTextAppearance(zipView, R.style.ProfileItemStyle_Empty);
		}

		BirthdayHelper.showBirthday(profile.getDayOfBirth(), birthdayView);
		// Same rule for the birthday: only a missing date enables the picker row.
		if (profile.getDayOfBirth() == null) {
			birthdayContainer.setClickable(true);
			TextViewCompat.setTextAppearance(birthdayView, R.style.ProfileItemStyle_Empty);
		} else {
			birthdayContainer.setClickable(false);
			TextViewCompat.setTextAppearance(birthdayView, R.style.ProfileItemStyle_Filled);
		}

		// Cleared first so that repeated binds replace the status view instead of stacking another
		// one.
		babyworldStatusContainer.removeAllViews();

		// the feature toggle bit mask decides which babyworld status view is shown
		FeatureToggle toggle = FeatureToggle.BwRegistrationInProfile;
		boolean useNewBabyworldView;
		if (profile != null && toggle != null) {
			int featureToggles = profile.getFeatureToggles();
			// Any shared bit selects the new layout. For example, mask 4 with toggles 6 gives 4
			// and the new view; with toggles 3 it gives 0 and the old view.
			useNewBabyworldView = (toggle.getMask() & featureToggles) > 0;
		} else {
			useNewBabyworldView = false;
		}

		LayoutInflater inflater;
		int layoutId;
		if (useNewBabyworldView) {
			inflater = LayoutInflater.from(context);
			layoutId = R.layout.profile_babyworld_status_view_container;
		} else {
			inflater = LayoutInflater.from(context);
			layoutId = R.layout.profile_babyworld_status_old_view_container;
		}
		// When a root is given, inflate attaches the layout and returns the container, so the
		// lookup searches it. Both layouts need a babyworld_view of this base type, or the cast or
		// the bindProfile call fails.
		ProfileBabyworldStatusBaseView babyworldStatusView = (ProfileBabyworldStatusBaseView) inflater
				.inflate(layoutId, babyworldStatusContainer)
				.findViewById(R.id.babyworld_view);
		babyworldStatusView.bindProfile(profile);

		purchaseSumView.setText(
				context.getString(
						R.string.amount,
						profile.getAmountSaved()
				)
		);

		StoreDisplayModel storeDisplayModel = StoreDisplayModel.fromEntity(profile.getRegularStore());
		ProfileEditActivity.bindRegularStore(storeDisplayModel, regularStoreTextView);
	}

	@OnClick
	void onBirthdayClick() {
		// Kept in a field so pause can cancel its subscription. It also serves as the picker's
		// date listener and reports saves to onProfileSaveResult.
		eventBusSubscriber = new BirthdayUpdater(context, profile, this::onProfileSaveResult);

		DatePickerDialog dialog = BirthdayHelper.createDatePickerDialog(context, (Date) null,
				(h.c.b_2) eventBusSubscriber, dialog1 -> onBirthdayDialogDismissed(dialog1));
		dialog.vibrate(true);
		// The context must be a FragmentActivity for the dialog to get a fragment manager.
		dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "Datepickerdialog");
	}

	@OnClick
	void onPurchaseClick() {
		context.startActivity(PurchaseActivity.createIntent(context));
	}

	@OnClick
	void onZipCodeClick() {
		// Reachable by touch only while bindProfile leaves the zip row clickable, which happens
		// when no zip is set.
		context.startActivity(ProfileEditActivity.createIntent(context, true));
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(de.ralmetra.app.android.core.event.ProfileUpdatedEvent event) {
		bindProfile(event.getProfile());
	}

	@OnClick
	void onClickLogout() {
		// Set before showing, so state saved while the dialog is open records it. The no button
		// has no listener and just dismisses the dialog, which clears the flag.
		logoutDialogShowing = true;

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(context.getString(R.string.logout_question))
				.setPositiveButton(
						context.getString(R.string.yes),
						(dialog, which) -> onLogoutConfirmed(dialog, which)
				)
				.setNegativeButton(
						context.getString(R.string.no),
						null
				);

		logoutDialog = builder.create();

		logoutDialog.setOnDismissListener(dialog -> onLogoutDialogDismissed(dialog));
		logoutDialog.show();
	}

	@OnClick
	void onClickRegularStore() {
		// Needs a bound profile. Without a regular store it opens the search with the profile's
		// zip and an intent back to the profile tab; otherwise it opens that store's details.
		if (profile.getRegularStore() == null) {
			context.startActivity(
					StoreSearchActivity.createIntent(context, profile.getZipCode(), MainActivity.createIntentForTab(context, R.id.menu_profile))
			);
		} else {
			context.startActivity(StoreDetailsActivity.createIntent(context, profile.getRegularStore().getStoreId(), null));
		}
	}

	@Override
	public final boolean isPremiumPresenter() {
		return true;
	}

	private void onLogoutConfirmed(DialogInterface dialogInterface, int i) {
		loadingView.setVisibility(View.VISIBLE);

		loginSubscription = accountService
				.logout()
				.a(h.a.b.a_2.a())
				.a(
						r -> onLogoutResult(r),
						e -> onLogoutError(e)
				);
	}

	/**
	 * Shared by the store save and the birthday updater. Success rebinds with the returned
	 * profile; failure leaves the views as they are and shows a toast.
	 */
	private void onProfileSaveResult(ProfileResult profileResult) {
		loadingView.setVisibility(View.GONE);
		if (profileResult.isSuccessful()) {
			bindProfile(profileResult.getProfile());

		} else {
			Toast.makeText(context,
					context.getString(R.string.profile_edit_error),
					Toast.LENGTH_SHORT
			).show();
		}
	}

	private void onLogoutResult(Boolean isLoggedOut) {
		loadingView.setVisibility(View.GONE);
		// Finishes the current Activity, which the context must be, before starting the login
		// screen.
		if (isLoggedOut) {
			((Activity) context).finish();
			context.startActivity(LoginActivityOld.createIntent(context, false, false));

		} else {
			Toast.makeText(context,
					context.getString(R.string.profile_logout_error),
					Toast.LENGTH_SHORT
			).show();
		}
	}

	private void onSaveStoreError(Throwable e) {
		loadingView.setVisibility(View.GONE);
		com.c.a.a.a_2.a(this, "save store failed", e);
	}

	private void onLogoutError(Throwable e) {
		// Handles an error like a failed logout, so the loading view hides and the same toast
		// appears. It then passes the throwable on with a message.
		onLogoutResult(false);
		com.c.a.a.a_2.a(this, "logout failed", e);
	}

	private void onLogoutDialogDismissed(DialogInterface dialogInterface) {
		logoutDialogShowing = false;
	}

	private static void onBirthdayDialogDismissed(DialogInterface dialogInterface) {
	}
}
