/*
 * Binds the views of BabyWorldActivity's layout to its fields and attaches listeners that forward
 * clicks, focus changes and text edits to the activity. The constructor keeps each view it
 * attached a listener to, and each text watcher, so unbind can detach exactly the instances it
 * added. unbind can run once; a second call throws IllegalStateException because the target has
 * already been cleared.
 */
package de.ralmetra.app.android.account;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.login.LoginButton;
import de.ralmetra.app.android.ui.view.LoadingView;

public class BabyWorldActivity_ViewBinding<T extends BabyWorldActivity> implements Unbinder
{
	/**
	 * Non-null between construction and unbind; null marks the bindings as cleared.
	 */
	private T target;

	private View birthdayView;
	/**
	 * Kept because removeTextChangedListener needs the same watcher instance that was added.
	 */
	private TextWatcher birthdayTextWatcher;
	private View memberNumberView;
	private TextWatcher memberNumberTextWatcher;
	private View unlockView;
	private View registerView;

	@SuppressWarnings ( "ConstantConditions" )
	public BabyWorldActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks this id, and the description string names
		// the fields and methods in that error.
		view = Utils.findRequiredView(source, R.id.birthday, "field 'birthdayView', method 'onBirthdayClicked', method 'onBirthdayFocusChanged', and method 'onBirthdayTextChanged'");
		// Looking up the same id on the found view returns that view itself, now checked as an
		// EditText.
		target.birthdayView = Utils.findRequiredViewAsType(view, R.id.birthday, "field 'birthdayView'", EditText.class);
		birthdayView = view;
		view.setOnClickListener(new BirthdayClickListener(this, target));
		view.setOnFocusChangeListener(new BirthdayFocusListener(this, target));
		birthdayTextWatcher = new BirthdayTextWatcher(this, target);
		( (TextView) view ).addTextChangedListener(birthdayTextWatcher);
		// The loading view is a field only, with no listener, so no reference to it is kept here.
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
		view = Utils.findRequiredView(source, R.id.member_number, "field 'memberNumber' and method 'onMemberNumberTextChanged'");
		target.memberNumber = Utils.findRequiredViewAsType(view, R.id.member_number, "field 'memberNumber'", EditText.class);
		memberNumberView = view;
		memberNumberTextWatcher = new MemberNumberTextWatcher(this, target);
		( (TextView) view ).addTextChangedListener(memberNumberTextWatcher);
		view = Utils.findRequiredView(source, R.id.unlock, "field 'unlockButton' and method 'onUnlockClick'");
		target.unlockButton = Utils.findRequiredViewAsType(view, R.id.unlock, "field 'unlockButton'", LoginButton.class);
		unlockView = view;
		view.setOnClickListener(new UnlockClickListener(this, target));
		// The register view gets only a click listener and no field on the target.
		view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
		registerView = view;
		view.setOnClickListener(new RegisterClickListener(this, target));
	}

	@Override
	public final void unbind()
	{
		T target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Target fields are cleared first so the activity no longer holds views after unbinding.
		target.birthdayView = null;
		target.loadingView = null;
		target.memberNumber = null;
		target.unlockButton = null;

		birthdayView.setOnClickListener(null);
		birthdayView.setOnFocusChangeListener(null);
		( (TextView) birthdayView ).removeTextChangedListener(birthdayTextWatcher);
		birthdayTextWatcher = null;
		birthdayView = null;
		( (TextView) memberNumberView ).removeTextChangedListener(memberNumberTextWatcher);
		memberNumberTextWatcher = null;
		memberNumberView = null;
		unlockView.setOnClickListener(null);
		unlockView = null;
		registerView.setOnClickListener(null);
		registerView = null;

		// Clearing the target makes any later unbind call throw.
		this.target = null;
	}
}
