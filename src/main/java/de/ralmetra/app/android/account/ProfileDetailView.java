/*
 * A LinearLayout that shows a user profile: email, interests, baby-world status and birthday, plus
 * logout and birthday editing. init inflates and binds the layout and injects tracking. updateView
 * fills the views and keeps the UserProfile. While attached, the view listens on the event bus for
 * edit-mode events that hide or show sections. A picked birthday is written to the birthday text
 * and its tag, then passed to the optional listener. Saved state is a Bundle holding the wrapped
 * profile and the superclass state with the Icepick-saved edit flag.
 */
package de.ralmetra.app.android.account;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.event.ProfileEditModeEvent;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.tracking.ProfileTracking;
import de.ralmetra.app.android.tracking.ProfileTracking.ProfileEvent;
import de.ralmetra.app.android.tracking.ProfileTracking.ProfilePage;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.view.InterestsView;
import de.ralmetra.app.dao.model.UserProfile;

import icepick.Icepick;
import icepick.Icicle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.functions.Action1;

@SuppressWarnings("unused")
public class ProfileDetailView extends LinearLayout
{
	/**
	 * Injected in init. Used to track baby-world and logout clicks.
	 */
	@Inject
	ProfileTracking profileTracking;

	// @formatter:off
	@BindView(R.id.account_profile__babyworld_container) View babyWorldContainer;
	@BindView(R.id.account_profile__babyworld_info) TextView babyWorldInfo;
	@BindView(R.id.account_profile__babyworld_layout) View babyWorldLayout;
	@BindView(R.id.account_profile__birthday_text) TextView birthdayText;
	@BindView(R.id.account_profile__interests_view) InterestsView interestsView;
	@BindView(R.id.account_profile__logout) View logoutButton;
	@BindView(R.id.account_profile__mail) TextView mail;
	@BindView(R.id.account_profile__birthday_layout) View birthdayLayout;
	@BindView(R.id.account_profile__mail_container) View mailContainer;
	@BindView(R.id.account_profile__birthday_container) View birthdayContainer;
	// @formatter:on

	@Icicle
	boolean inEditMode;

	/**
	 * Called with a null View only after the logout dialog is confirmed. While unset, confirming
	 * does nothing and tracks nothing.
	 */
	OnClickListener logoutClickListener;

	/**
	 * Optional. Notified after a date is picked, once the birthday text has been updated.
	 */
	OnBirthdayChangedListener onBirthdayChangedListener;

	/**
	 * Set by updateView. changeEditMode reads it without a null check, so updateView must run
	 * before any edit-mode event.
	 */
	private UserProfile userProfile;

	/**
	 * Every constructor ends in init, so views and injection are ready whichever one the framework
	 * uses.
	 */
	public ProfileDetailView(Context context)
	{
		super(context);
		init();
	}

	public ProfileDetailView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ProfileDetailView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * The picker opens on the given date, or on today when date is null. Calendar months are
	 * zero-based, as the picker expects, so month passes straight through; March gives 2.
	 */
	public static DatePickerDialog buildBirthdayEditDialog(final Context context, final Date date,
	                                                       final Action1<Date> birthdayChanged)
	{
		final Calendar instance = Calendar.getInstance();
		if (null != date)
		{
			instance.setTime(date);
		}
		final int year = instance.get(Calendar.YEAR);
		final int month = instance.get(Calendar.MONTH);
		final int day = instance.get(Calendar.DAY_OF_MONTH);
		final DatePickerDialog dialog = new DatePickerDialog(context, R.style.dateTimeDialogTheme,
		                                                     new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth)
			{
				// Only the date fields of the shared Calendar are set, so the time of day of the
				// start value is kept in the Date passed on.
				instance.set(year, monthOfYear, dayOfMonth);
				birthdayChanged.call(instance.getTime());
			}
		}, year, month, day);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			// transparent window background on pre-Lollipop devices
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		}
		return dialog;
	}

	/**
	 * Entering edit mode hides the baby-world, logout and mail sections. It hides the birthday
	 * section only when a birthday is already set, so an empty birthday stays editable. Leaving
	 * edit mode shows all four again.
	 */
	private void changeEditMode(final boolean inEditMode)
	{
		this.inEditMode = inEditMode;
		interestsView.setClickable(inEditMode);
		// Each switch resets the selection to userProfile's interests, replacing any selection
		// made in the view since then.
		interestsView.setSelectedIndices(userProfile.getInterests());
		if (inEditMode)
		{
			babyWorldContainer.setVisibility(GONE);
			logoutButton.setVisibility(GONE);
			mailContainer.setVisibility(GONE);
			if (null != userProfile.getDayOfBirth())
			{
				birthdayContainer.setVisibility(GONE);
			}
		}
		else
		{
			babyWorldContainer.setVisibility(VISIBLE);
			logoutButton.setVisibility(VISIBLE);
			mailContainer.setVisibility(VISIBLE);
			birthdayContainer.setVisibility(VISIBLE);
		}
	}

	/**
	 * Uses a resource pattern with the German locale and a new formatter on each call. Both
	 * callers in this document pass only non-null dates.
	 */
	public static String formatBirthdayDate(final Context context, final Date dayOfBirth)
	{
		final String pattern = context.getString(R.string.account_profile___date_format);
		final SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.GERMAN);
		return formatter.format(dayOfBirth);
	}

	private void init()
	{
		// Inflating with this as root attaches the layout to this view, and the views are then
		// bound from that inflated root.
		ButterKnife.bind(this, LayoutInflater.from(getContext())
		                                  .inflate(R.layout.account_profile_detail_view, this));
		Injector.inject(this);
		// Interests stay read-only until changeEditMode enables clicks.
		interestsView.setClickable(false);
	}

	private void showBirthdayEditDialog()
	{
		// Until updateView or a state restore has set a profile, tapping the birthday does
		// nothing.
		if (null != userProfile)
		{
			buildBirthdayEditDialog(getContext(), userProfile.getDayOfBirth(), new Action1<Date>()
			{
				@Override
				public void call(final Date date)
				{
					// The text and tag change before the listener runs, so getDayOfBirth already
					// returns the new date inside the callback.
					updateBirthdayView(date, birthdayText);
					if (null != onBirthdayChangedListener)
					{
						onBirthdayChangedListener.onBirthdayChanged(date);
					}
				}
			}).show();
		}

	}

	/**
	 * A null date shows the edit prompt. Only a non-null date is stored as the tag that
	 * getDayOfBirth reads.
	 */
	public static void updateBirthdayView(final Date date, final TextView birthdayText)
	{
		if (null == date)
		{
			birthdayText.setText(R.string.account_profile___birthday_edit);
		}
		else
		{
			birthdayText.setText(formatBirthdayDate(birthdayText.getContext(), date));
			birthdayText.setTag(date);
		}
	}

	public Date getDayOfBirth()
	{
		// Returns null until updateBirthdayView has stored a date.
		return (Date) birthdayText.getTag();
	}

	public List<Integer> getInterests()
	{
		return interestsView.getSelectedIndices();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registered only while attached; onDetachedFromWindow unregisters, so edit-mode events
		// reach only a view on screen.
		EventBusHelper.register(this);
	}

	@OnClick(R.id.account_profile__babyworld_layout)
	@SuppressWarnings("unused")
	void onClickBabyWorld()
	{
		getContext().startActivity(BaseActivity.createInternalIntent(getContext(),
		                                                             "de.ralmetra.app.android.account.baby_world"));
		// Tracked after the activity start is requested. The row is clickable only when updateView
		// allows it.
		profileTracking.trackEvent(ProfilePage.DETAIL, ProfileEvent.BABYWORLD);
	}

	@OnClick(R.id.account_profile__birthday_layout)
	@SuppressWarnings("unused")
	void onClickBirthday()
	{
		showBirthdayEditDialog();
	}

	@OnClick(R.id.account_profile__logout)
	@SuppressWarnings("unused")
	void onClickLogout()
	{
		final Context context = getContext();
		// Logout goes through a confirmation dialog. The cancel button has no listener and only
		// closes the dialog.
		new AlertDialog.Builder(context).setMessage(context.getString(R.string.question___do_you_want_to_logout))
		                                .setPositiveButton(context.getString(R.string.button__ok),
		                                                   new DialogInterface.OnClickListener()
		                                                   {
			                                                   @Override
			                                                   public void onClick(final DialogInterface dialog, final int which)
			                                                   {
				                                                   if (null != logoutClickListener)
				                                                   {
					                                                   // Tracking happens only when a logout listener is
					                                                   // set.
					                                                   profileTracking.trackEvent(ProfilePage.DETAIL, ProfileEvent.LOGOUT);
					                                                   logoutClickListener.onClick(null);
				                                                   }
			                                                   }
		                                                   })
		                                .setNegativeButton(context.getString(R.string.button__cancel),
		                                                   null)
		                                .show();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		EventBusHelper.unregister(this);
	}

	/**
	 * Delivery on the main thread lets changeEditMode touch views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(final ProfileEditModeEvent profileEditEvent)
	{
		changeEditMode(profileEditEvent.isEditMode());
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state)
	{
		// Expects the Bundle built by onSaveInstanceState; any other state type throws
		// ClassCastException.
		final Bundle bundle = (Bundle) state;
		// The nested state under the "View" key passes through Icepick, which restores inEditMode,
		// before the superclass receives its own state.
		super.onRestoreInstanceState(Icepick.restoreInstanceState((View) this, (Parcelable) bundle.getParcelable(View.class.getSimpleName())));
		userProfile = (UserProfile) Parcels.unwrap(bundle.getParcelable(UserProfile.class.getSimpleName()));
		// Edit mode is reapplied only when a profile came back, because changeEditMode reads
		// userProfile.
		if (null != userProfile)
		{
			changeEditMode(inEditMode);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		// Icepick wraps the superclass state together with inEditMode. The keys below are class
		// simple names and must match those read in onRestoreInstanceState.
		final Parcelable superState = Icepick.saveInstanceState(this, super.onSaveInstanceState());
		final Bundle bundle = new Bundle();
		bundle.putParcelable(UserProfile.class.getSimpleName(), Parcels.wrap(userProfile));
		bundle.putParcelable(View.class.getSimpleName(), superState);
		return bundle;
	}

	public void setLogoutClickListener(final OnClickListener clickListener)
	{
		logoutClickListener = clickListener;
	}

	public void setOnBirthdayChangedListener(final OnBirthdayChangedListener onBirthdayChangedListener)
	{
		this.onBirthdayChangedListener = onBirthdayChangedListener;
	}

	public void updateView(final UserProfile profile)
	{
		// A null profile is ignored and the previous content stays.
		if (null != profile)
		{
			userProfile = profile;
			mail.setText(profile.getEmail());
			interestsView.setSelectedIndices(profile.getInterests());
			// The baby-world row is tappable and shows the "before" text only when isPAccount
			// holds and the user is not yet a Babywelt user; otherwise it shows the "after" text
			// and ignores taps.
			if (AccountManager.isPAccount(profile) && !profile.getIsBabyweltUser())
			{
				babyWorldInfo.setText(getResources().getString(R.string.account_profile___babyworld_info_before));
				babyWorldLayout.setClickable(true);
			}
			else
			{
				babyWorldInfo.setText(getResources().getString(R.string.account_profile___babyworld_info_after));
				babyWorldLayout.setClickable(false);
			}
			// Once a birthday exists the row stops being clickable. It is never made clickable
			// again here.
			if (null != userProfile.getDayOfBirth())
			{
				birthdayLayout.setClickable(false);
			}
			updateBirthdayView(profile.getDayOfBirth(), birthdayText);
		}
	}

	/**
	 * Receives the date chosen in the birthday picker.
	 */
	public interface OnBirthdayChangedListener
	{
		void onBirthdayChanged(Date date);
	}

}
