/*
 * Click handler shared by AddressPicker buttons. The mode chooses the action: close the picker,
 * uncheck the secondary or primary button, or close the picker and post the chosen address on the
 * default EventBus.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.view.View;

import de.greenrobot.event.EventBus;

public final class AddressPickerClickListener implements View.OnClickListener {
    // Selects which picker action this listener performs
    public final int mode;
    public final AddressPicker picker;

    public AddressPickerClickListener(final AddressPicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.picker.dismiss();
                break;
            case 1:
                this.picker.secondaryButton.setChecked(false);
                break;
            case 2:
                this.picker.primaryButton.setChecked(false);
                break;
            // Any mode other than 0, 1 or 2 confirms the choice. The primary address is chosen if
            // the primary button is checked; otherwise the secondary address is chosen, even when
            // neither button is checked.
            default:
                final AddressPicker addressPicker = this.picker;
                addressPicker.dismiss();
                AddressDisplayModel addressDisplayModel =
                        addressPicker.primaryButton.isChecked()
                                ? addressPicker.primaryAddress :
                                addressPicker.secondaryAddress;
                // The picker is already dismissed when subscribers of AddressSelectedEvent receive
                // the address.
                EventBus.getDefault().post(new AddressPicker.AddressSelectedEvent(
                        addressDisplayModel));
        }
    }
}
