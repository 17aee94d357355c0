/*
 * Immutable address value holding street, house number, zip code, city, extras, a nullable
 * preferred flag and optional name and salutation fields. It is built either from raw values or
 * from an AddressEdit through fromAddressEdit. equals and hashCode both cover all nine fields, so
 * two addresses that differ only in a null versus FALSE preferred flag are unequal, even though
 * isPreferred returns false for both.
 */
package de.ralmetra.app.android.web.sharedmodels;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.ui.profile.address.AddressEdit;

import java.util.Objects;

public class AddressWebEntity {
    private final String addressExtras;
    private final String city;
    private final String firstName;
    private final String houseNumber;
    private final String lastName;
    /**
     * Boxed so it can be null; isPreferred reads null as false, but equals and hashCode compare
     * the raw Boolean.
     */
    private final Boolean preferred;
    private final String salutation;
    private final String street;
    private final String zipCode;

    public AddressWebEntity(String addressExtras, String city, String houseNumber, String street, String zipCode, Boolean preferred) {
        // Short form for an address with no person attached: last name, first name and salutation
        // stay null.
        this(addressExtras, city, houseNumber, street, zipCode, preferred, null, null, null);
    }

    /**
     * Parameter order differs from field order: lastName comes before firstName, and houseNumber
     * before street. All of them are Strings, so swapped arguments still compile.
     */
    public AddressWebEntity(String addressExtras, String city, String houseNumber, String street, String zipCode, Boolean preferred, String lastName, String firstName, String salutation) {
        this.addressExtras = addressExtras;
        this.city = city;
        this.houseNumber = houseNumber;
        this.street = street;
        this.zipCode = zipCode;
        this.preferred = preferred;
        this.lastName = lastName;
        this.firstName = firstName;
        this.salutation = salutation;
    }

    public static AddressWebEntity fromAddressEdit(@NonNull AddressEdit addressEdit) {
        // Preferred is forced to TRUE whatever the edit holds; addition fills the extras slot and
        // gender fills the salutation slot.
        return new AddressWebEntity(addressEdit.getAddition(), addressEdit.getCity(), addressEdit.getHouseNumber(), addressEdit.getStreet(), addressEdit.getZipCode(), Boolean.TRUE, addressEdit.getLastName(), addressEdit.getFirstName(), addressEdit.getGender());
    }

    public String getAddressExtras() {
        return this.addressExtras;
    }

    public String getCity() {
        return this.city;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getHouseNumber() {
        return this.houseNumber;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getSalutation() {
        return this.salutation;
    }

    public String getStreet() {
        return this.street;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public boolean isPreferred() {
        // Copied to a local and null-checked, so both null and FALSE give false.
        Boolean preferred = this.preferred;
        return preferred != null && preferred.booleanValue();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddressWebEntity addressWebEntity = (AddressWebEntity) obj;
        // True only when each of the nine fields matches under Objects.equals, which counts two
        // nulls as equal.
        return !(!Objects.equals(this.addressExtras, addressWebEntity.addressExtras) || !Objects.equals(this.city, addressWebEntity.city) || !Objects.equals(this.firstName, addressWebEntity.firstName) || !Objects.equals(this.houseNumber, addressWebEntity.houseNumber) || !Objects.equals(this.lastName, addressWebEntity.lastName) || !Objects.equals(this.preferred, addressWebEntity.preferred) || !Objects.equals(this.salutation, addressWebEntity.salutation) || !Objects.equals(this.street, addressWebEntity.street) || !Objects.equals(this.zipCode, addressWebEntity.zipCode));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(this.addressExtras, this.city, this.firstName, this.houseNumber, this.lastName, this.preferred, this.salutation, this.street, this.zipCode);
    }
}
