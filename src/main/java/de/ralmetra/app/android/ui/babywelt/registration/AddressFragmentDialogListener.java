/*
 * Dialog click handler that, when the fragment has a presenter, gives the presenter a new
 * InstanceState with its final flag set to true. The child, address and initial-fill values are
 * copied over unchanged.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.DialogInterface;

public final class AddressFragmentDialogListener implements DialogInterface.OnClickListener {
    public final BabyworldRegistrationAddressFragment fragment;

    public AddressFragmentDialogListener(final BabyworldRegistrationAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BabyworldRegistrationAddressPresenter presenter = (BabyworldRegistrationAddressPresenter) fragment.presenter;
        if (presenter != null) {
            InstanceState instanceState = presenter.instanceState;
            // The button index i is ignored, so every dialog button has the same effect.
            presenter.instanceState = new InstanceState(instanceState.getChildInstanceState(),
                    instanceState.getAddressInstanceState(), instanceState.isFilledInitially(), true);
        }
    }
}
