/*
 * Stacks five address input fields vertically and relays their focus and value events to a single
 * optional callback, hiding the keyboard when a field loses focus. The presenter pushes values and
 * validation errors back through setFieldValue.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressView extends LinearLayout implements AddressInputView.Callback {

	/**
	 * Filled once in the constructor. The insertion order is also the on-screen order, because
	 * each add appends a child.
	 */
	private final Map<InputField, AddressInputView> inputViews = new HashMap<>();
	@Nullable
	private AddressInputView.Callback listener;

	public AddressView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		setOrientation(VERTICAL);

		final LayoutInflater inflater = LayoutInflater.from(context);

		// This view is passed as both container and callback, so child events pass through
		// onFocusChanged and onValueChanged here before reaching the listener.
		final InputViewAdder inputViewAdder = new InputViewAdder(inflater, this, this);

		inputViews.put(
				InputField.STREET,
				inputViewAdder.addInputView(AddressViewType.STREET)
		);

		inputViews.put(
				InputField.HOUSE_NUMBER,
				inputViewAdder.addInputView(AddressViewType.HOUSE_NUMBER)
		);

		inputViews.put(
				InputField.ADDRESS_ADDITION,
				inputViewAdder.addInputView(AddressViewType.ADDRESS_ADDITION)
		);

		inputViews.put(
				InputField.POSTCODE,
				inputViewAdder.addInputView(AddressViewType.POSTCODE)
		);

		inputViews.put(
				InputField.LOCATION,
				inputViewAdder.addInputView(AddressViewType.LOCATION)
		);
	}

	@Override
	public void onFocusChanged(View view, AddressViewType addressViewType, boolean gainFocus, String value) {
		if (!gainFocus) {
			InputUtils.hideKeyboard(view);
		}

		// Events are dropped until setCallback provides a listener.
		if (listener != null) {
			listener.onFocusChanged(view, addressViewType, gainFocus, value);
		}
	}

	public void setCallback(AddressInputView.Callback listener) {
		this.listener = listener;
	}

	public void setFieldValue(InputField field, String value, @Nullable CharSequence validationError) {
		final AddressInputView addressInputView = inputViews.get(field);
		// Text is only replaced when it differs, so echoing back the value the user just typed
		// leaves the caret where it is. After a replacement the caret moves to the end.
		if (!value.equals(addressInputView.editText.getText().toString())) {
			addressInputView.editText.setText(value);
			addressInputView.editText.setSelection(addressInputView.editText.getText().length());
		}

		if (validationError != null) {
			addressInputView.layout.setError(validationError);
		} else {
			// A null error both clears the message and turns the error area off.
			addressInputView.layout.setError(null);
			addressInputView.layout.setErrorEnabled(false);
		}
	}

	@Override
	public void onValueChanged(AddressViewType addressViewType, String value) {
		if (listener != null) {
			listener.onValueChanged(addressViewType, value);
		}
	}

	public enum InputField {
		STREET,
		HOUSE_NUMBER,
		ADDRESS_ADDITION,
		POSTCODE,
		LOCATION
	}

	private static class InputViewAdder {

		private final AddressInputView.Callback callback;
		private final LinearLayout container;
		private final LayoutInflater inflater;

		InputViewAdder(LayoutInflater inflater, LinearLayout container, AddressInputView.Callback callback) {
			this.inflater = inflater;
			this.container = container;
			this.callback = callback;
		}

		AddressInputView addInputView(AddressViewType addressViewType) {
			// Inflated without attaching, then added explicitly, then configured with its type and
			// the shared callback.
			AddressInputView addressInputView = (AddressInputView) inflater.inflate(R.layout.babyworld_registration_address_input_view, container, false);
			container.addView(addressInputView);
			addressInputView.configure(addressViewType, callback);
			return addressInputView;
		}
	}
}
