/*
 * Holds the registration screen's saved state: child data, address data and two flags, none of
 * which change after construction. The static factories withAddress and withChild, and
 * markAddressFoundMessageAsSeen, each return a new object instead of changing this one. When the
 * previous state is null, the part not being replaced starts from ChildInstanceState.initial or
 * AddressInstanceState.initial. The @Parcel annotation with @ParcelConstructor lets the Parcelable
 * wrapper rebuild the object through the four-argument constructor.
 */
package de.ralmetra.app.android.babyworld.registration;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.babyworld.ChildDisplayModel;
import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.babyworld.ContainsChildInstanceState;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
class InstanceState implements ContainsChildInstanceState {

    private final ChildInstanceState childInstanceState;
    private final AddressInstanceState addressInstanceState;

    private final boolean filledInitially;
    private final boolean addressFoundMessageSeen;

    /**
     * The parameter order matches the order in which the Parcelable read passes the values.
     */
    @ParcelConstructor
    InstanceState(ChildInstanceState childInstanceState,
                  AddressInstanceState addressInstanceState,
                  boolean filledInitially,
                  boolean addressFoundMessageSeen) {
        this.childInstanceState = childInstanceState;
        this.addressInstanceState = addressInstanceState;
        this.filledInitially = filledInitially;
        this.addressFoundMessageSeen = addressFoundMessageSeen;
    }

    /**
     * Replaces the address and keeps the child. A null filledInitially means keep the current
     * value: false when there is no previous state, otherwise the previous flag. A previous true
     * with null stays true, and an explicit false gives false. addressFoundMessageSeen is false
     * for a null previous state and copied otherwise.
     */
    static InstanceState withAddress(InstanceState instanceState, AddressDisplayModel address,
                                     @Nullable Boolean filledInitially) {
        InstanceState newInstanceState;

        if (instanceState == null) {
            newInstanceState = new InstanceState(
                    ChildInstanceState.initial(),
                    new AddressInstanceState(
                            address.getStreet(),
                            address.getHouseNumber(),
                            address.getAddition(),
                            address.getPostcode(),
                            address.getLocation(),
                            address.isNewsletterAccepted()
                    ), filledInitially != null ? filledInitially : false,
                    false
            );
        } else {
            // A new ChildInstanceState is built from ciState's four values, so the result does not
            // share that object with the previous state.
            ChildInstanceState ciState = instanceState.getChildInstanceState();

            newInstanceState = new InstanceState(
                    new ChildInstanceState(
                            ciState.getExpectation(),
                            ciState.getBirthDate(),
                            ciState.getGender(),
                            ciState.getName()
                    ),
                    new AddressInstanceState(
                            address.getStreet(),
                            address.getHouseNumber(),
                            address.getAddition(),
                            address.getPostcode(),
                            address.getLocation(),
                            address.isNewsletterAccepted()
                    ),
                    filledInitially != null ? filledInitially : instanceState.isFilledInitially(),
                    instanceState.isAddressFoundMessageSeen()
            );
        }

        return newInstanceState;
    }

    /**
     * Passing null keeps filledInitially as the previous state had it, or false when there is
     * none.
     */
    static InstanceState withAddress(InstanceState instanceState, AddressDisplayModel address) {
        return withAddress(instanceState, address, null);
    }

    /**
     * Replaces the child from the display model and copies the previous address values into a new
     * AddressInstanceState. Both flags are false for a null previous state and copied unchanged
     * otherwise.
     */
    static InstanceState withChild(InstanceState instanceState, ChildDisplayModel child) {
        InstanceState newInstanceState;

        if (instanceState == null) {
            newInstanceState = new InstanceState(
                    new ChildInstanceState(
                            child.getExpectation(),
                            child.getBirthDate(),
                            child.getGender(),
                            child.getName()
                    ),
                    AddressInstanceState.initial(),
                    false,
                    false
            );
        } else {
            final AddressInstanceState addressInstanceState = instanceState.getAddressInstanceState();

            newInstanceState = new InstanceState(
                    new ChildInstanceState(
                            child.getExpectation(),
                            child.getBirthDate(),
                            child.getGender(),
                            child.getName()
                    ),
                    new AddressInstanceState(
                            addressInstanceState.getStreet(),
                            addressInstanceState.getHouseNumber(),
                            addressInstanceState.getAddressAddition(),
                            addressInstanceState.getPostcode(),
                            addressInstanceState.getLocation(),
                            addressInstanceState.isBabyworldNewsletterAccepted()
                    ),
                    instanceState.isFilledInitially(),
                    instanceState.isAddressFoundMessageSeen()
            );
        }

        return newInstanceState;
    }

    public AddressInstanceState getAddressInstanceState() {
        return addressInstanceState;
    }

    @Override
    public ChildInstanceState getChildInstanceState() {
        return childInstanceState;
    }

    public boolean isAddressFoundMessageSeen() {
        return addressFoundMessageSeen;
    }

    public boolean isFilledInitially() {
        return filledInitially;
    }

    /**
     * The child and address objects are reused rather than copied; only the flag changes, to true.
     */
    InstanceState markAddressFoundMessageAsSeen() {
        return new InstanceState(
                childInstanceState,
                addressInstanceState,
                filledInitially,
                true
        );
    }
}
