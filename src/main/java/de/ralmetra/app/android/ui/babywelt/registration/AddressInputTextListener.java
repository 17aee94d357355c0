/*
 * Kotlin four-argument callback for text changes in an address input. It passes the whole new text
 * and the input's view type to the input's AddressView, and does nothing while none is set.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import kotlin.jvm.functions.Function4;

public final class AddressInputTextListener implements Function4 {

    public final AddressInputView addressInputView;

    public AddressInputTextListener(final AddressInputView addressInputView) {
        this.addressInputView = addressInputView;
    }

    @Override
    public final Object invoke(Object s, Object start, Object before, Object count) {
        // Function4 delivers untyped arguments, so each one is cast: the text to CharSequence and
        // the three positions to Integer. A value of another type throws ClassCastException.
        CharSequence text = (CharSequence) s;
        Integer start2 = (Integer) start;
        Integer before2 = (Integer) before;
        Integer count2 = (Integer) count;
        final AddressInputView addressInputView = this.addressInputView;
        final AddressView addressView = addressInputView.addressView;
        if (addressView != null) {
            addressView.onTextChanged(addressInputView.viewType,
                    text.toString());
        }
        return null;
    }
}
