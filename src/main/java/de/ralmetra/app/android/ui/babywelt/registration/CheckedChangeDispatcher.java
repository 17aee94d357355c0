/*
 * Sends a switch's checked change to one of two owners. For the address fragment, it rebuilds the
 * presenter's address model with the new newsletter flag, stores it and has the display show it.
 * For the newsletter view, it forwards the event to that view's switch listener, if one is set.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    // 0: owner is a BabyworldRegistrationAddressFragment, otherwise a NewsletterAcceptView
    public final int mode;
    public final Object owner;

    public CheckedChangeDispatcher(final Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                // The owner is cast without a check, so a mode that does not match the owner
                // throws ClassCastException on the first change.
                final BabyworldRegistrationAddressFragment fragment =
                        (BabyworldRegistrationAddressFragment) owner;
                BabyworldRegistrationAddressPresenter presenter = (BabyworldRegistrationAddressPresenter) fragment.presenter;
                if (presenter != null) {
                    // The model is copied through its builder and written back before it is shown,
                    // so the presenter and the screen hold the same value.
                    AddressDisplayModel.Builder displayModelBuilder = presenter.addressModel.toBuilder();
                    displayModelBuilder.setNewsletterAccepted(isChecked);
                    AddressDisplayModel addressModel = displayModelBuilder.build();
                    presenter.addressModel = addressModel;
                    ((AddressDisplay) presenter.display).showAddress(addressModel);
                    break;
                }
                break;

            default:
                // NewsletterAcceptView registers this dispatcher with mode 1. The listener field
                // is read on each change, so a listener set later is still called.
                NewsletterAcceptView newsletterView = (NewsletterAcceptView) owner;
                final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = newsletterView.switchCheckedListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
        }
    }
}
