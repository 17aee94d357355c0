/*
 * Drives the address step of baby-world registration. It keeps the address form as an
 * AddressDisplayModel and rebuilds and redisplays it on every field edit, newsletter toggle or
 * picked address. It then submits the form, together with the child part of the saved state, to
 * the account manager. An InstanceState set before create seeds the form; otherwise the form
 * starts empty. Picker events arrive only while the presenter is registered, from resume to pause,
 * and pause disposes any running load or submit.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import javax.inject.Inject;
import android.os.Bundle;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.tracking.Tracking;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public class BabyworldRegistrationAddressPresenter extends Presenter<AddressDisplay> {

    private static final int FIELD_LENGTH_ERROR = R.string.babyworld_registration_error_field_length;

    /**
     * Failures the display can show; each constant carries the string resource id that
     * getTextResId hands to the display.
     */
    public enum BabyworldRegistrationError {
        NETWORK_ERROR(R.string.internet_needed_message),
        STATUS_CODE_ERROR(R.string.babyworld_status_code_error),
        BIRTHDAY_ERROR(R.string.babyworld_birthday_error),
        CHILD_ERROR(R.string.babyworld_child_error),
        LEGAL_ERROR(R.string.babyworld_legal_error),
        ADDRESS_VALIDATION_ERROR(R.string.address_validation_error_message),
        DEFAULT_ERROR(R.string.placeholder_general_error_message);

        private final int text;

        BabyworldRegistrationError(final int text) {
            this.text = text;
        }

        public final int getTextResId() {
            return text;
        }
    }

    @Inject
    public AccountInfo accountInfo;

    @Inject
    public AccountManager accountManager;

    @Inject
    public LegalNoteManager legalNoteManager;

    @Inject
    public Tracking tracking;

    /**
     * Built by Hilt; the dependencies are field-injected (see the @Inject fields).
     */
    @Inject
    public BabyworldRegistrationAddressPresenter() {}


    /**
     * create treats a value set before it runs as state to restore, and always leaves this
     * non-null, so submitAddress can read its child part.
     */
    public InstanceState instanceState;

    /**
     * Kept only so pause can dispose the matching subscription; submitObserver is replaced on each
     * submit.
     */
    public ConsumerSingleObserver addressLoadObserver;
    public ConsumerSingleObserver submitObserver;

    /**
     * The form as currently shown; every change builds a new model through toBuilder and assigns
     * it here before redisplaying.
     */
    public AddressDisplayModel addressModel;

    @Override
    public final void create(Bundle ignore) {
        // A fresh screen keeps this empty model; the restore branch replaces it right away.
        addressModel = AddressDisplayModel.empty();
        if (instanceState == null) {
            instanceState = InstanceState.Companion.fromAddressDisplayModel(null, addressModel, null);
        } else {
            // Rebuild the form from the saved address, then derive the state from that form so the
            // two agree.
            addressModel = buildAddressModel(instanceState);
            instanceState = InstanceState.Companion.fromAddressDisplayModel(instanceState, addressModel, null);
        }
    }

    /**
     * Marks each text field valid exactly when it is not blank: a saved street of two spaces is
     * restored as invalid, a house number of 12 as valid. Needs a non-null state with a non-null
     * address part.
     */
    public static AddressDisplayModel buildAddressModel(InstanceState instanceState) {
        final AddressDisplayModel.Builder builder = AddressDisplayModel.empty().toBuilder();
        final AddressDisplayModel.Builder.ValidationWrapper wrapper = builder.validationWrapper();
        final AddressInstanceState address = instanceState.getAddressInstanceState();
        final String street = address.getStreet();
        wrapper.setStreet(street, isNotBlank(street));

        final String houseNumber = address.getHouseNumber();
        wrapper.setHouseNumber(houseNumber, isNotBlank(houseNumber));

        final String addressAddition = address.getAddressAddition();
        wrapper.setAddressAddition(addressAddition, isNotBlank(addressAddition));

        final String chosenPostcode = address.getPostcode();
        wrapper.setPostcode(chosenPostcode, isNotBlank(chosenPostcode));

        final String chosenLocation = address.getLocation();
        wrapper.setLocation(chosenLocation, isNotBlank(chosenLocation));

        wrapper.setNewsletterAccepted(address.isBabyworldNewsletterAccepted());

        return wrapper.build();
    }

    /**
     * null gives false, three spaces trim to length 0 and give false, and " a " trims to "a" and
     * gives true.
     */
    public static boolean isNotBlank(final String s) {
        return s != null && s.trim().length() > 0;
    }

    @Override
    public final void resume() {
        EventsKt.register(this);
        display.showAddress(addressModel);
        // The success message appears only for a prefilled state whose address-found notice is not
        // yet seen; this presenter never marks it as seen.
        if (instanceState.isFilledInitially() && !instanceState.isAddressFoundMessageSeen()) {
            display.showSuccess();
        }
    }

    @Override
    public final void pause() {
        // Both subscriptions are disposed so a result arriving after pause never calls into the
        // display.
        RxStreamsKt.disposeQuietly(addressLoadObserver);
        RxStreamsKt.disposeQuietly(submitObserver);
        EventsKt.unregister(this);
    }

    /**
     * A null value is ignored. An update is skipped only when the value equals the current one and
     * valid is false: the same street sent again with valid true is still applied, while an
     * unchanged postcode with valid false does nothing. The current field value must be non-null,
     * since equals is called on it.
     */
    public final void updateAddressField(AddressViewType type, String value, boolean valid) {
        if (value == null) {
            // no updates without a string
            return;
        }
        final AddressDisplayModel.Builder.ValidationWrapper wrapper;
        switch (type) {
            case STREET:
                if (!addressModel.getStreet().equals(value) || valid) {
                    wrapper = addressModel.toBuilder().validationWrapper();
                    wrapper.setStreet(value, valid);
                    addressModel = wrapper.build();
                    display.showAddress(addressModel);
                }
                break;

            case HOUSE_NUMBER:
                if (!addressModel.getHouseNumber().equals(value) || valid) {
                    wrapper = addressModel.toBuilder().validationWrapper();
                    wrapper.setHouseNumber(value, valid);
                    addressModel = wrapper.build();
                    display.showAddress(addressModel);
                }
                break;

            case ADDRESS_ADDITION:
                if (!addressModel.getAddressAddition().equals(value) || valid) {
                    wrapper = addressModel.toBuilder().validationWrapper();
                    wrapper.setAddressAddition(value, valid);
                    addressModel = wrapper.build();
                    display.showAddress(addressModel);
                }
                break;

            case POSTCODE:
                if (!addressModel.getPostcode().equals(value) || valid) {
                    wrapper = addressModel.toBuilder().validationWrapper();
                    wrapper.setPostcode(value, valid);
                    addressModel = wrapper.build();
                    display.showAddress(addressModel);
                }
                break;

            case LOCATION:
                if (!addressModel.getLocation().equals(value) || valid) {
                    wrapper = addressModel.toBuilder().validationWrapper();
                    wrapper.setLocation(value, valid);
                    addressModel = wrapper.build();
                    display.showAddress(addressModel);
                }
                break;
        }

    }

    /**
     * Unlike field updates, this always rebuilds and redisplays, even when the flag is unchanged.
     */
    public final void updateNewsletterToggle(boolean accepted) {
        addressModel = addressModel.toBuilder()
                .setNewsletterAccepted(accepted)
                .build();
        display.showAddress(addressModel);
    }

    /**
     * Shows loading, then sends the account id, the child state, the current form and
     * ignoreAddressValidation unchanged; results are observed on the main thread so the consumers
     * can use the display directly.
     */
    public final void submitAddress(boolean ignoreAddressValidation) {
        display.setLoading(true);
        Single single = accountManager
                .completeBabyweltRegistration(accountInfo.getAccountId(), instanceState.getChildInstanceState(), addressModel, ignoreAddressValidation)
                .observeOn(AndroidSchedulers.mainThread());
        // The compiled consumer pair of this presenter (kind 0: the registration response, kind 1:
        // its failure); the single emits a Response<BabyweltResponse>.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new de.ralmetra.app.android.ui.babywelt.registration.RegistrationResponseConsumer(this, 0),
                new de.ralmetra.app.android.ui.babywelt.registration.RegistrationResponseConsumer(this, 1));
        single.subscribe(observer);
        // Stored so pause can dispose it while the request runs.
        submitObserver = observer;
    }

    private class RegistrationErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            display.setLoading(false);
            display.showError(BabyworldRegistrationError.NETWORK_ERROR);
        }
    }

    /**
     * Street, house number, postcode and location are taken from the picked address, each marked
     * not valid, then submitAddress runs at once with false; the address addition and newsletter
     * flag keep their values.
     */
    @Subscribe
    public void onAddressSelected(AddressPicker.AddressSelectedEvent event) {
        final AddressDisplayModel addressDisplayModel = event.getAddress();
        updateAddressField(AddressViewType.STREET, addressDisplayModel.getStreet(), false);
        updateAddressField(AddressViewType.HOUSE_NUMBER, addressDisplayModel.getHouseNumber(), false);
        updateAddressField(AddressViewType.POSTCODE, addressDisplayModel.getPostcode(), false);
        updateAddressField(AddressViewType.LOCATION, addressDisplayModel.getLocation(), false);
        submitAddress(false);
    }
}
