/*
 * A FrameLayout showing a customer-card preview from a RegistrationViewModel. init inflates the
 * layout, binds it and sets the registration date. setRegistrationViewModel subscribes the view to
 * the model, and every onChanged redraws the name, gender and optional birthday.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.ChangedListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegistrationCustomerCardView extends FrameLayout implements ChangedListener
{

	// @formatter:off
	@BindView(R.id.registration__customercard_gender_text) TextView genderTextView;
	@BindView(R.id.registration__customercard_name_text) TextView nameTextView;
	@BindView(R.id.registration__customercard_registration_date_text) TextView registrationDate;
	@BindView(R.id.registration__customercard_birthday_text) TextView birthdayTextView;
	// @formatter:on

	private RegistrationViewModel registrationViewModel;

	public RegistrationCustomerCardView(Context context)
	{
		super(context);
		init();
	}

	public RegistrationCustomerCardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public RegistrationCustomerCardView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		LayoutInflater.from(getContext())
		              .inflate(R.layout.registration_customer_card_view, this, true);
		ButterKnife.bind(this);

		// The registration line shows the date at construction, formatted dd.MM.yyyy, and is never
		// refreshed.
		final Date currentDate = new Date();
		final SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
		registrationDate.setText(
				String.format(getResources().getString(R.string.registration___customer_card_registration_date),
				               currentDateFormat.format(currentDate)));
	}

	/**
	 * Needs a model, so it runs only from setRegistrationViewModel and onChanged.
	 */
	private void updateView()
	{
		nameTextView.setText(String.format(getContext().getString(R.string.registration___customer_card_name_format),
		                                   registrationViewModel.getFirstName(),
		                                   registrationViewModel.getSecondName()));
		genderTextView.setText(registrationViewModel.getGenderAsStr(getContext()));
		// With no birthday the line is hidden, and formatBirthdayDate gets only non-null dates.
		if (null == registrationViewModel.getDayOfBirth())
		{
			birthdayTextView.setVisibility(View.GONE);
		}
		else
		{
			birthdayTextView.setVisibility(View.VISIBLE);
			birthdayTextView.setText(String.format(getResources().getString(R.string.registration___birthday_format),
			                                       ProfileDetailView.formatBirthdayDate(
					                                       getContext(),
					                                       registrationViewModel.getDayOfBirth())));
		}
	}

	@Override
	public void onChanged()
	{
		updateView();
	}

	/**
	 * Unsubscribes from the previous model first so it no longer triggers redraws. A null argument
	 * throws NullPointerException at addChangedListener.
	 */
	public void setRegistrationViewModel(RegistrationViewModel registrationViewModel)
	{
		if (null != this.registrationViewModel)
		{
			this.registrationViewModel.removeChangedListener(this);
		}
		this.registrationViewModel = registrationViewModel;
		registrationViewModel.addChangedListener(this);
		updateView();
	}

}
