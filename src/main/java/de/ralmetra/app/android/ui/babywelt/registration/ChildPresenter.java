/*
 * Child step of registration: it turns the child form model into an InstanceState for saving,
 * parceling and display. When asked for the state with an address, it reads the user's profile and
 * prefills the address part from the first preferred billing address. Merging always goes through
 * InstanceState.fromChildDisplayModel with the presenter's current instance state.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import javax.inject.Inject;
import android.os.Parcelable;

import de.ralmetra.app.android.business.account.ProfileDataStorageKt;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.models.account.Address;
import de.ralmetra.app.android.models.account.UserProfile;
import de.ralmetra.app.android.ui.babywelt.AbstractChildPresenter;
import de.ralmetra.app.android.ui.babywelt.ContainsChildInstanceState;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Optional;

public class ChildPresenter extends AbstractChildPresenter<CreateChildOnRegistrationDisplay, InstanceState> {

    @Inject
    public ProfileManager profileManager;

    /**
     * Built by Hilt; the dependencies are field-injected (see the @Inject fields).
     */
    @Inject
    public ChildPresenter() {}


    @Override
    @SuppressWarnings("unchecked")
    public final ContainsChildInstanceState getCurrentState() {
        return InstanceState.fromChildDisplayModel(getInstanceState(), getModel());
    }

    @Override
    public final ContainsChildInstanceState getStateWithAddress() {
        // Blocks the calling thread until the profile is read on the io scheduler; the casts
        // assume the stream yields a java.util.Optional holding a UserProfile.
        final InstanceState state = InstanceState.fromChildDisplayModel(getInstanceState(), getModel());
        Optional optionalProfile = (Optional) ProfileDataStorageKt.rxGetUserProfile(profileManager.getProfileDataStorage())
                .subscribeOn(Schedulers.io()).blockingGet();
        Address address = null;
        // Only the first preferred billing address is used; with no profile or none preferred, the
        // child state is returned unchanged.
        if (optionalProfile.isPresent()) {
            for (Object addressToCheck : (List) ((UserProfile) optionalProfile.get()).getBillingAddresses()) {
                if (((Address) addressToCheck).isPreferred()) {
                    address = (Address) addressToCheck;
                    break;
                }
            }
        }

        if (address != null) {
            final AddressDisplayModel.Builder addressBuilder = AddressDisplayModel.empty().toBuilder();
            addressBuilder.setStreet(address.getStreet());
            addressBuilder.setHouseNumber(address.getHouseNumber());
            // A missing address addition becomes the empty string, while the other fields are
            // copied as they are.
            addressBuilder.setAddressAddition(address.getAddressAddition() == null ? "" : address.getAddressAddition());
            addressBuilder.setPostcode(address.getZipCode());
            addressBuilder.setLocation(address.getCity());

            // Keeps an earlier newsletter choice; without prior address state the empty model's
            // value stays.
            if (state.getAddressInstanceState() != null) {
                addressBuilder.setNewsletterAccepted(state.getAddressInstanceState().isBabyworldNewsletterAccepted());
            }

            return InstanceState.Companion.fromAddressDisplayModel(state, addressBuilder.build(), true);
        } else {
            return state;
        }
    }

    @Override
    public final void save() {
        display.showChildState(InstanceState.fromChildDisplayModel(getInstanceState(), getModel()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Parcelable toParcelable(ContainsChildInstanceState state) {
        return InstanceState.fromChildDisplayModel((InstanceState) state, getModel());
    }
}
