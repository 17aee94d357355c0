/*
 * Sends focus changes of an address input's edit text to its AddressView, along with the input's
 * view type and current text. Nothing happens while no AddressView is set.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.view.View;

public final class AddressInputFocusListener implements View.OnFocusChangeListener {
    public final AddressInputView addressInputView;

    public AddressInputFocusListener(final AddressInputView addressInputView) {
        this.addressInputView = addressInputView;
    }

    @Override
    public final void onFocusChange(View editText, boolean focused) {
        final AddressInputView addressInputView = this.addressInputView;
        final AddressView addressView = addressInputView.addressView;
        if (addressView != null) {
            // The text is read when focus changes, so the value at that moment is reported.
            addressView.onFocusChanged(editText, addressInputView.viewType,
                    focused, addressInputView.editText.getText().toString());
        }
    }
}
