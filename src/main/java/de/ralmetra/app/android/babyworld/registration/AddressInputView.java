/*
 * Provides an address entry field that reports focus and text changes of its inner edit text to a
 * Callback, tagged with the AddressViewType it was configured with. The child views are bound in
 * onFinishInflate, so configure only works after inflation. Until configure sets a callback, all
 * events are dropped. configure applies the type's ids, hint, length limit and combined input type
 * flags.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.core.TextWatcherAdapter;
import de.ralmetra.app.android.databinding.BabyworldRegistrationAddressInputViewBinding;

public class AddressInputView extends TextInputLayout implements InputFieldView {

    TextInputEditText editText;
    TextInputLayout layout;

    AddressViewType viewType;
    Callback callback;

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        BabyworldRegistrationAddressInputViewBinding binding = BabyworldRegistrationAddressInputViewBinding.bind(this);
        editText = binding.addressInput;
        layout = binding.addressInputLayout;

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (callback != null) {
                // The current text is passed along with the focus change, so a listener can check
                // the value when the field loses focus.
                callback.onFocusChanged(v, viewType, hasFocus, editText.getText().toString());
            }
        });
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onValueChanged(viewType, s.toString());
                }
            }
        });
    }

    void configure(AddressViewType viewType, Callback callback) {
        this.viewType = viewType;
        this.callback = callback;

        // Both ids come from the view type, so the outer view and its edit text take the type's
        // ids instead of those from the layout.
        this.setId(viewType.getViewId());
        editText.setId(viewType.getEditTextId());
        layout.setHint(getResources().getString(viewType.getHint()));

        // This replaces any filters already on the edit text, leaving only the length limit of
        // this type.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(viewType.getMaxLength())});
        // The type's flags are ORed into one value. For example, flags 0x1 and 0x2000 give 0x2001.
        int inputType = 0;
        for (Integer inputTypeFlag : viewType.getInputTypes()) {
            inputType |= inputTypeFlag;
        }

        // An empty flag list leaves the value at 0, so the edit text keeps the input type it was
        // inflated with.
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
    }

    public interface Callback {
        void onFocusChanged(View view, AddressViewType type, boolean hasFocus, String value);

        void onValueChanged(AddressViewType type, String value);
    }
}
