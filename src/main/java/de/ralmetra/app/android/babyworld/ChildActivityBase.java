/*
 * Base screen for entering a child's data (expectation toggle, birth date, gender and name) that
 * forwards every user change to its presenter and redraws all fields from the ChildDisplayModel
 * the presenter hands back through showModel. onCreate must run createBinding before init, because
 * init uses the views that createBinding captures and inflates the gender picker stub exactly
 * once. The date picker's min, max and preselected dates live in datePickerConfig, which is
 * rebuilt whenever the toggle changes and reused by showModel to word birth-date errors. Small
 * static listener classes route picker, focus, click and dialog events to presenter methods, and
 * the presenter writes and restores the saved state.
 */
package de.ralmetra.app.android.babyworld;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.BirthdayHelper;
import de.ralmetra.app.android.babyworld.children.AddChildActivity;
import de.ralmetra.app.android.babyworld.registration.ChildDisplayContract;
import de.ralmetra.app.android.babyworld.registration.GenderPickerView;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.RalmetraToggle;
import de.ralmetra.app.android.core.TextWatcherAdapter;
import de.ralmetra.app.android.databinding.ChildActivityBinding;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.util.InputUtils;
import de.ralmetra.app.android.validation.BabyworldRegistrationValidationRules;
import de.ralmetra.app.android.validation.ValidationError;
import de.ralmetra.app.android.validation.ValidationUtils;
import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.ui.view.LoadingView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ChildActivityBase<P extends AbstractChildPresenter> extends PresenterActivity<P> implements ChildDisplay
{
	/**
	 * Stays null until init inflates the stub, so showModel and anything else touching it must run
	 * after init.
	 */
	private GenderPickerView genderPicker;
	private RalmetraToggle<RalmetraToggle.State> expectationToggle;
	private ViewStub genderPickerStub;
	private TextInputLayout nameLayout;
	private TextInputLayout birthDateLayout;
	private TextInputEditText nameInput;
	private TextInputEditText birthDateInput;
	private Button submitButton;
	/**
	 * Range and preselection for the next date picker dialog; showModel also reads its min and max
	 * for the birth-date error text.
	 */
	private BirthdayHelper.DatePickerConfig datePickerConfig;
	private LoadingView loadingView;
	private TextView helpText;

	/**
	 * Both branches compute a minimum, a maximum and a preselected date by offsetting the current
	 * moment through BirthdayHelper, then replace datePickerConfig. Because the values come from a
	 * fresh new Date() on each call, a config built earlier keeps the "now" of its own call.
	 */
	private void configureDatePicker(boolean isExpected)
	{
		Date now = new Date();

		if (isExpected)
		{
			Date minDate = new Date(BirthdayHelper.shiftDateMillis(now, 1, 0, 0));
			Calendar maxDate = BirthdayHelper.shiftDate(now, 0, 0, 0);
			Calendar selectedDate = BirthdayHelper.shiftDate(now, 0, 9, 0);

			datePickerConfig = new BirthdayHelper.DatePickerConfig(minDate, maxDate, selectedDate);
		}
		else
		{
			Date minDate = new Date(BirthdayHelper.shiftDateMillis(now, 0, 0, 0));
			Calendar maxDate = BirthdayHelper.shiftDate(now, 1, -18, 0);
			Calendar selectedDate = BirthdayHelper.shiftDate(now, 0, 0, 0);

			datePickerConfig = new BirthdayHelper.DatePickerConfig(minDate, maxDate, selectedDate);
		}
	}

	private void init()
	{
		// A ViewStub can be inflated only once; later calls fail because the stub has already been
		// replaced by the inflated view, so init must run a single time.
		genderPickerStub.setLayoutResource(R.layout.babyworld_registration_gender_picker_view);
		genderPicker = (GenderPickerView) genderPickerStub.inflate();

		expectationToggle.setValueConverter(RalmetraToggle.ValueConverter.stateConverter());
		expectationToggle.setValueChangedListener(state ->
		{
			// RIGHT means expecting; LEFT (which showModel sets for ALREADY_HERE) and NONE both
			// count as not expecting.
			boolean isExpecting = state == RalmetraToggle.State.RIGHT;
			// The range is rebuilt before the presenter is told, so any showModel that follows
			// already uses the new dates.
			configureDatePicker(isExpecting);

			this.getPresenter().setExpectation(isExpecting);
		});

		// The name field's maximum length comes from the shared validation rules, so typing simply
		// stops at the limit instead of producing an error.
		nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BabyworldRegistrationValidationRules.TextLengthRuleParams.BABY_NAME.getMaxLength())});

		genderPicker.setGenderCallback(new GenderPickerListener(this));
	}

	/**
	 * Captures the views and attaches listeners; it must run before init and before any showModel,
	 * since both read the fields assigned here.
	 */
	protected ChildActivityBinding createBinding()
	{
		ChildActivityBinding binding = ChildActivityBinding.inflate(this.getLayoutInflater());

		birthDateInput = binding.birthDateInput;
		// Passed as a method reference; showDatePicker ignores the clicked view.
		birthDateInput.setOnClickListener(this::showDatePicker);
		birthDateLayout = binding.birthDateLayout;

		submitButton = binding.submitButton;
		expectationToggle = binding.expectationToggle;
		genderPickerStub = binding.genderPickerStub;
		loadingView = binding.loadingOverlay.loadingView;
		nameInput = binding.nameInput;
		nameInput.setOnFocusChangeListener(new NameFocusListener(this));
		nameInput.addTextChangedListener(new TextWatcherAdapter()
		{
			@Override
			public void onTextChanged(@Nullable CharSequence text, int start, int before, int count)
			{
				// Every keystroke reaches the presenter, and a null text is passed on as null
				// rather than as an empty string.
				getPresenter().setName(text == null ? null : text.toString());
			}
		});
		nameLayout = binding.nameLayout;

		binding.submitButton.setOnClickListener(new SubmitClickListener(this));
		binding.secondaryActionLayout.secondaryActionButton.setOnClickListener(new SecondaryClickListener(this));

		helpText = binding.helpText;

		return binding;
	}

	protected Button getSubmitButton()
	{
		return submitButton;
	}

	/**
	 * A new dialog is built on every click from the current datePickerConfig, so a toggle change
	 * between clicks changes the offered range.
	 */
	@SuppressWarnings("unused")
	public void showDatePicker(View view)
	{
		DatePickerDialog datePicker = BirthdayHelper.createDatePickerDialog(this,
				datePickerConfig,
				new BirthDateSetListener(this),
				new DatePickerCancelListener(this));

		datePicker.vibrate(true);
		datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
	}

	@Override
	public void setLoading(boolean loading)
	{
		// Disabling submit while loading blocks a second submit until loading ends.
		if (loading)
		{
			submitButton.setEnabled(false);
			loadingView.setVisibility(View.VISIBLE);
		}
		else
		{
			submitButton.setEnabled(true);
			loadingView.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("PMD.NPathComplexity")
	@Override
	public void showModel(@NonNull ChildDisplayModel model)
	{
		// With no expectation chosen, only the toggle remains visible; the date, gender, name and
		// submit views are hidden.
		if (model.getExpectation() == ChildDisplayModel.Expectation.NOT_SELECTED)
		{
			expectationToggle.setState(RalmetraToggle.State.NONE);

			birthDateLayout.setVisibility(View.GONE);
			genderPicker.setVisibility(View.GONE);
			nameLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
		}
		else
		{
			// The four views are shown together only when they are hidden, so later redraws leave
			// their visibility alone.
			if (birthDateLayout.getVisibility() != View.VISIBLE)
			{
				birthDateLayout.setVisibility(View.VISIBLE);
				genderPicker.setVisibility(View.VISIBLE);
				nameLayout.setVisibility(View.VISIBLE);
				submitButton.setVisibility(View.VISIBLE);
			}

			RalmetraToggle.State expectationState = model.getExpectation() == ChildDisplayModel.Expectation.ALREADY_HERE ?
					RalmetraToggle.State.LEFT : RalmetraToggle.State.RIGHT;
			expectationToggle.setState(expectationState);

			// Builds a config lazily if none exists yet, using EXPECTED to choose the branch.
			if (datePickerConfig == null)
			{
				configureDatePicker(model.getExpectation() == ChildDisplayModel.Expectation.EXPECTED);
			}

			birthDateLayout.setHint(model.getExpectation() == ChildDisplayModel.Expectation.ALREADY_HERE ?
					getString(R.string.add_child_activity_baby_birth_date) :
					getString(R.string.add_child_activity_baby_expected_birth_date));

			// The stored date is shifted by the device time zone's offset before being formatted
			// in the resource's pattern with the German locale; a null date clears the field.
			birthDateInput.setText(model.getBirthDate() != null ?
					new SimpleDateFormat(getString(R.string.profile_birthday_format), Locale.GERMAN)
							.format(DateTimeUtils.subtractTimeZoneOffset(model.getBirthDate(),
									Calendar.getInstance().getTimeZone())) : "");

			boolean containsBirthDateError = false;
			List<ValidationError> validationErrors = model.getValidationErrors();
			// Only the first error is inspected, and only when it has a non-null cause.
			if (validationErrors != null && validationErrors.size() >= 1 && validationErrors.get(0).getCause() != null)
			{
				// these causes are reported together with the allowed birth date range
				switch (validationErrors.get(0).getCause().ordinal())
				{
					// Ordinals 4 and 5 of that cause turn on the birth-date error; any other
					// ordinal leaves the field without an error.
					case 4:
					case 5:
						containsBirthDateError = true;
						break;
					default:
						containsBirthDateError = false;
						break;
				}
			}

			if (containsBirthDateError)
			{
				birthDateLayout.setError(Html.fromHtml(ValidationUtils.buildErrorMessage(this,
						model.getValidationErrors(),
						datePickerConfig.getMinDate().getTime(),
						datePickerConfig.getMaxDate().getTime())
				));
			}
			else
			{
				birthDateLayout.setError(null);
			}

			genderPicker.bindModel(model);

			nameLayout.setHint(model.getExpectation() == ChildDisplayModel.Expectation.ALREADY_HERE ?
					getString(R.string.add_child_activity_baby_name) :
					getString(R.string.add_child_activity_baby_expected_name));

			// Setting text fires the TextWatcher, which calls setName again; comparing first
			// avoids that round trip and leaves the cursor where the user put it. getName must not
			// be null here.
			if (!model.getName().equals(nameInput.getText().toString()))
			{
				nameInput.setText(model.getName());
				// After text is replaced from the model, the cursor moves to its end.
				nameInput.setSelection(nameInput.getText().length());
			}

			if (model.getNameValidationErrors().size() > 0)
			{
				nameLayout.setError(Html.fromHtml(ValidationUtils.buildErrorMessage(this,
						model.getNameValidationErrors())));
			}
			else
			{
				nameLayout.setError(null);
				// Turning error display off clears the error and also drops the space the layout
				// reserves for it.
				nameLayout.setErrorEnabled(false);
			}

			// Submit needs a gender and both error lists empty. For example, the empty() model
			// holds one suppressed error in each list, so the sum is 2 and submit stays disabled.
			submitButton.setEnabled(model.getGender() != null
					&& ((model.getNameValidationErrors().size() + model.getValidationErrors().size()) == 0));

			// AddChildActivity never shows the help text or the alert; other subclasses show the
			// help text only for ALREADY_HERE.
			if (model.getExpectation() == ChildDisplayModel.Expectation.ALREADY_HERE && !(this instanceof AddChildActivity))
			{
				helpText.setVisibility(View.VISIBLE);
			}
			else
			{
				helpText.setVisibility(View.GONE);
			}

			if (model.isShowAlert() && !(this instanceof AddChildActivity))
			{
				// The presenter's flag is cleared before the dialog is built, so a later showModel
				// does not open a second dialog; the negative button clears it again.
				getPresenter().dismissAlert();
				DialogBuilder.Confirm confirmDialog = DialogBuilder.confirm(this, R.string.add_child_activity_baby_alert_text);

				confirmDialog.setTitleRes(R.string.add_child_activity_baby_alert_title);
				confirmDialog.setNegativeListener(new AlertConfirmListener(this));

				confirmDialog.show();
			}

		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PushManager.setNotificationsLocked(this, true);

		ChildActivityBinding binding = createBinding();
		setContentView(binding.getRoot());
		// init runs after setContentView and after createBinding has filled the view fields.
		init();

		// NOT_SELECTED and ALREADY_HERE both take the non-expected branch, so a picker range
		// always exists before the first click.
		configureDatePicker(getPresenter().getDisplayModel().getExpectation() == ChildDisplayModel.Expectation.EXPECTED);
	}

	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
	{
		// Presenter state is restored after the framework has restored the views.
		super.onRestoreInstanceState(savedInstanceState);
		getPresenter().restoreState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState)
	{
		// The presenter writes its state before super, so it lands in the same bundle the
		// framework saves.
		getPresenter().saveState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void hideKeyboard()
	{
		// Uses the window's decor view, so the call does not depend on which field currently has
		// focus.
		InputUtils.hideKeyboard(getWindow().getDecorView());
	}

	/**
	 * A picked gender goes to the presenter.
	 */
	static class GenderPickerListener implements ChildDisplayContract.GenderCallback
	{
		/**
		 * Every listener call goes through this activity's presenter, which is looked up again at
		 * the moment each event fires.
		 */
		private final ChildActivityBase<?> activity;

		GenderPickerListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void onGenderSelected(Gender gender)
		{
			activity.getPresenter().setGender(gender);
		}
	}

	/**
	 * The name is validated when the name field loses focus.
	 */
	static class NameFocusListener implements View.OnFocusChangeListener
	{
		private final ChildActivityBase<?> activity;

		NameFocusListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void onFocusChange(View view, boolean hasFocus)
		{
			if (!hasFocus)
			{
				activity.getPresenter().validateName();
			}
		}
	}

	/**
	 * Submit hands the entered child to the presenter's refresh (save, or go on to the address).
	 */
	static class SubmitClickListener implements View.OnClickListener
	{
		private final ChildActivityBase<?> activity;

		SubmitClickListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			activity.getPresenter().refresh();
		}
	}

	/**
	 * The secondary action leaves the screen without submitting.
	 */
	static class SecondaryClickListener implements View.OnClickListener
	{
		private final ChildActivityBase<?> activity;

		SecondaryClickListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			activity.onBackPressed();
		}
	}

	/**
	 * A date picked in the date picker goes to the presenter.
	 */
	static class BirthDateSetListener implements io.reactivex.functions.Consumer<Date>
	{
		private final ChildActivityBase<?> activity;

		BirthDateSetListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void accept(Date date)
		{
			activity.getPresenter().setBirthDate(date);
		}
	}

	/**
	 * Closing the date picker validates the birth date field, picked or not.
	 */
	static class DatePickerCancelListener implements DialogInterface.OnDismissListener
	{
		private final ChildActivityBase<?> activity;

		DatePickerCancelListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void onDismiss(DialogInterface dialog)
		{
			activity.getPresenter().validateBirthDate();
		}
	}

	/**
	 * Answering the alert clears its flag in the presenter's model.
	 */
	static class AlertConfirmListener implements DialogInterface.OnClickListener
	{
		private final ChildActivityBase<?> activity;

		AlertConfirmListener(ChildActivityBase<?> activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			activity.getPresenter().dismissAlert();
		}
	}
}
