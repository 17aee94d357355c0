/*
 * Presenter for the child registration step that builds the instance state passed between
 * registration screens. When creating state it prefills the address part from the profile's
 * preferred billing address, and on refresh it sends the merged state to the address screen.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.babyworld.AbstractChildPresenter;
import de.ralmetra.app.android.babyworld.ContainsChildInstanceState;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.business.persistence.address.Address;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ChildPresenter extends AbstractChildPresenter {

    /**
     * Set in onCreate by the app component; null before that.
     */
    @Inject
    ProfileManager profileManager;

    @Override
    protected ContainsChildInstanceState getOrCreateState() {
        InstanceState displayModel = newInstanceState();

        final Address addressEntity = profileManager.getPreferredBillingAddress();
        if (addressEntity != null) {
            // AddressDisplayModel's setters reject null, so a missing address addition is mapped
            // to an empty string; street, house number, zip code and city must be non-null or a
            // NullPointerException is thrown here.
            final AddressDisplayModel.Builder builder =
                    AddressDisplayModel.empty().toBuilder()
                            .setStreet(addressEntity.getStreet())
                            .setHouseNumber(addressEntity.getHouseNumber())
                            .setAddition(addressEntity.getAddressAddition() == null
                                    ? "" : addressEntity.getAddressAddition())
                            .setPostcode(addressEntity.getZipCode())
                            .setLocation(addressEntity.getCity());

            // Without an existing address state, the builder keeps the newsletter flag it got from
            // empty().
            if (displayModel != null && displayModel.getAddressInstanceState() != null) {
                // Transfer the newsletter flag from the current address state.
                builder.setNewsletterAccepted(displayModel.getAddressInstanceState()
                        .isBabyworldNewsletterAccepted());
            }

            displayModel = InstanceState.withAddress(displayModel, builder.build(), true);

        }
        return displayModel;
    }

    @Override
    protected void refresh() {
        ((CreateChildOnRegistrationDisplay) getView()).navigateToAddress(newInstanceState());
    }

    @Override
    protected Parcelable toParcelable(@NonNull final ContainsChildInstanceState instanceState) {
        return saveState((InstanceState) instanceState);
    }

    @Override
    protected InstanceState newInstanceState() {
        return InstanceState.withChild((InstanceState) getInstanceState(), getDisplayModel());
    }

    protected Parcelable saveState(@NonNull final InstanceState instanceState) {
        // Merges the current child display model into the given state before wrapping, so the
        // saved Parcelable carries the latest child input.
        return Parcels.wrap(InstanceState.withChild(instanceState, getDisplayModel()));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that profileManager is already set when the base
        // class's onCreate runs.
        Injector.getAppComponent().injectChildPresenter(this);
        super.onCreate(savedInstanceState);
    }
}
