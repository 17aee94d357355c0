/*
 * Wraps one text input layout holding a single address edit text, whose focus and text changes go
 * to listener objects built with this view. Its viewType and addressView fields are assigned after
 * inflation by the code that creates it, and the Callback interface carries those events to their
 * receiver.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.R;

public class AddressInputView extends TextInputLayout implements InputFieldView {
    public AddressViewType viewType;
    public AddressView addressView;
    public TextInputEditText editText;
    public AddressInputView inputLayout;

    public AddressInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so the edit text is looked up here
        // rather than in the constructor.
        TextInputEditText editTextView = (TextInputEditText) ViewBindings.findChildViewById(this, R.id.viewAddressEditText);
        if (editTextView != null) {
            editText = editTextView;
            // inputLayout points back at this view, so callers set hint and error through the same
            // handle they use for the edit text.
            inputLayout = this;
            editTextView.setOnFocusChangeListener(new AddressInputFocusListener(this));
            TextView textView = editText;
            AddressInputTextListener listener = new AddressInputTextListener(this);
            // The text listener is attached with doOnTextChanged, which reports each change after
            // it is applied.
            TextViewKt.doOnTextChanged(textView, listener);
        } else {
            // A layout without the edit text cannot work, so inflation fails here with the
            // resource name of the missing ID.
            String name = getResources().getResourceName(R.id.viewAddressEditText);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    public interface Callback {

        /**
         * Gives the view, its address type, the new focus state and the current text, so a
         * receiver can validate when a field loses focus.
         */
        void onFocusChanged(View view, AddressViewType viewType, boolean hasFocus, String text);

        void onTextChanged(AddressViewType viewType, String text);

    }

}
