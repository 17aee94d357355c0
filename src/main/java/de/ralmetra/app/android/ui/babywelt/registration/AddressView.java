/*
 * Stacks the five address input fields vertically and keeps them in a map by InputField, so
 * callers can set values and errors per field. Each input is inflated and set up by
 * InputViewAdder, which makes this view the receiver of the field's events. Focus and text events
 * arrive through AddressInputView.Callback and are passed on to an outer callback, if one has been
 * set; on focus loss the keyboard is hidden first.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.toolbox.android.view.InputUtils;

import java.util.HashMap;
import java.util.List;

public class AddressView extends LinearLayout implements AddressInputView.Callback {

    public AddressInputView.Callback callback;
    /**
     * Filled once in the constructor with one entry for each InputField value.
     */
    public final HashMap<InputField, AddressInputView> inputViews = new HashMap<>();

    public AddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // This view is passed both as the parent and as the field owner, so every input is added
        // to this layout and reports back here.
        InputViewAdder inputViewAdder = new InputViewAdder(layoutInflater, this, this);

        // The order of these calls sets the on-screen order: street, house number, addition,
        // postcode, location.
        inputViews.put(InputField.STREET, inputViewAdder.createInputView(AddressViewType.STREET));
        inputViews.put(InputField.HOUSE_NUMBER, inputViewAdder.createInputView(AddressViewType.HOUSE_NUMBER));
        inputViews.put(InputField.ADDRESS_ADDITION, inputViewAdder.createInputView(AddressViewType.ADDRESS_ADDITION));
        inputViews.put(InputField.POSTCODE, inputViewAdder.createInputView(AddressViewType.POSTCODE));
        inputViews.put(InputField.LOCATION, inputViewAdder.createInputView(AddressViewType.LOCATION));
    }

    @Override
    public void onTextChanged(AddressViewType viewType, String text) {
        if (this.callback != null) {
            this.callback.onTextChanged(viewType, text);
        }
    }

    /**
     * Expects inputField to be in the map and text to be non-null; a null error clears the field's
     * error.
     */
    public void setFieldValue(InputField inputField, String text, @Nullable Spanned error) {
        AddressInputView inputView = this.inputViews.get(inputField);

        // Text is written only when it differs, so an unchanged value does not fire the text
        // listener again or move the cursor.
        if (!text.equals(inputView.editText.getText().toString())) {
            inputView.editText.setText(text);
            TextInputEditText editText = inputView.editText;
            // After a change the cursor moves to the end of the new text.
            editText.setSelection(editText.getText().length());
        }

        if (error != null) {
            inputView.inputLayout.setError(error);
        } else {
            inputView.inputLayout.setError(null);
            // Turning error display off as well as clearing the message also removes the space the
            // error line took up.
            inputView.inputLayout.setErrorEnabled(false);
        }
    }

    public void setAddressInputViewCallback(AddressInputView.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFocusChanged(View view, AddressViewType viewType, boolean hasFocus, String text) {
        // Losing focus hides the soft keyboard before the outer callback hears of it.
        if (!hasFocus) {
            InputUtils.hideSoftInput(view);
        }

        if (this.callback != null) {
            this.callback.onFocusChanged(view, viewType, hasFocus, text);
        }
    }

    /**
     * Inflates and configures one address input per call, using the same inflater, parent and
     * owner each time.
     */
    public static class InputViewAdder {
        public final LayoutInflater inflater;
        public final AddressView parent;
        public final AddressView addressView;

        public InputViewAdder(LayoutInflater inflater, AddressView parent, AddressView addressView) {
            this.inflater = inflater;
            this.parent = parent;
            this.addressView = addressView;
        }

        public final AddressInputView createInputView(AddressViewType viewType) {
            // Inflated without attaching, then added explicitly, so the returned view is the input
            // itself and not the parent.
            AddressInputView inputView = (AddressInputView) inflater.inflate(R.layout.baby_address_input, parent, false);
            parent.addView(inputView);

            inputView.viewType = viewType;
            inputView.addressView = addressView;
            // IDs come from the address type, so each of the five inputs has distinct IDs for the
            // field and its edit text.
            inputView.setId(viewType.getViewId());
            inputView.editText.setId(viewType.getEditTextId());
            inputView.inputLayout.setHint(inputView.getResources().getString(viewType.getHint()));

            InputFilter[] filters = new InputFilter[1];
            // This one length filter replaces any filters the layout had set on the edit text.
            filters[0] = new InputFilter.LengthFilter(viewType.getMaxLength());
            inputView.editText.setFilters(filters);

            int inputType = 0;
            for (Integer flag : (List<Integer>) viewType.getInputTypes()) {
                // The type's flags are OR-ed together; for example, 1 and 0x2000 give 0x2001.
                inputType |= flag;
            }

            // With no flags the edit text keeps the input type from its layout.
            if (inputType != 0) {
                inputView.editText.setInputType(inputType);
            }

            return inputView;
        }
    }

    public enum InputField {
        STREET,
        HOUSE_NUMBER,
        ADDRESS_ADDITION,
        POSTCODE,
        LOCATION
    }
}
