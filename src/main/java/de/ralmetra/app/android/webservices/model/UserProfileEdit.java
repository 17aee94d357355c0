/*
 * Builds an editable profile payload from a stored user profile entity, copying the basic fields
 * inherited from UserBasic plus an optional billing address list. The static factories create it,
 * and equals and hashCode extend the parent's versions with the billing addresses.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.web.account.models.UserBasic;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class UserProfileEdit extends UserBasic {

    private List<Address> billingAddresses;

    /**
     * Same as the two-argument form with no address, so billingAddresses stays null.
     */
    public static UserProfileEdit createFromUserProfile(final UserProfileEntity userProfileEntity) {
        return createFromUserProfile(userProfileEntity, null);
    }

    public static UserProfileEdit createFromUserProfile(final UserProfileEntity userProfileEntity, Address newBillingAddressToEdit) {
        final UserProfileEdit userProfileEdit = new UserProfileEdit();

        userProfileEdit.setDayOfBirth(userProfileEntity.getDayOfBirth());
        userProfileEdit.setGender(userProfileEntity.getGender());
        userProfileEdit.setFirstName(userProfileEntity.getFirstName());
        userProfileEdit.setLastName(userProfileEntity.getLastName());
        userProfileEdit.setInterests(userProfileEntity.getInterests());
        userProfileEdit.setZipCode(userProfileEntity.getZipCode());

        // Only a non-null address produces a list, and singletonList gives a fixed one-element
        // list, so adding to it later throws UnsupportedOperationException.
        if (newBillingAddressToEdit != null) {
            userProfileEdit.setBillingAddresses(Collections.singletonList(newBillingAddressToEdit));
        }

        // The store id is sent as text, so a store id of 42 becomes "42". With no regular store
        // the id is left unset.
        if (userProfileEntity.getRegularStore() != null) {
            userProfileEdit.setStoreId(String.valueOf(userProfileEntity.getRegularStore().getStoreId()));
        }

        return userProfileEdit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means an instance of a subclass is
        // never equal to a plain UserProfileEdit.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileEdit that = (UserProfileEdit) o;
        return Objects.equals(billingAddresses, that.billingAddresses);
    }

    public List<Address> getBillingAddresses() {
        return billingAddresses;
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with the list, so objects that are equal under equals get equal
        // hashes.
        return Objects.hash(super.hashCode(), billingAddresses);
    }

    public void setBillingAddresses(List<Address> billingAddresses) {
        this.billingAddresses = billingAddresses;
    }

}
