/*
 * Value object for a postal address with an optional recipient name and salutation, built either
 * from raw fields or from an AddressEdit form. Fields are set only in the constructors, and there
 * are getters but no setters, so an instance keeps its values after construction. Equality and
 * hashing cover all nine fields, while isPreferred turns a missing preferred flag into false.
 */
package de.ralmetra.app.android.webservices.model;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.profile.address.AddressEdit;

import java.util.Objects;

public class Address {

    private String addressExtras;
    private String city;
    private String firstName;
    private String houseNumber;
    private String lastName;
    private Boolean preferred;
    private String salutation;
    private String street;
    private String zipCode;

    public Address(final String addressExtras,
                   final String city,
                   final String houseNumber,
                   final String street,
                   final String zipCode,
                   final Boolean preferred) {
        // Delegates to the full constructor with lastName, firstName and salutation all null, for
        // addresses that carry no name or salutation.
        this(addressExtras, city, houseNumber, street, zipCode, preferred, null, null, null);
    }

    public Address(final String addressExtras,
                   final String city,
                   final String houseNumber,
                   final String street,
                   final String zipCode,
                   final Boolean preferred,
                   final String lastName,
                   final String firstName,
                   final String salutation) {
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

    /**
     * Maps the form's addition to addressExtras and its gender to salutation, and always marks the
     * result as preferred. The argument must not be null, because its getters are called directly.
     */
    public static Address fromAddressEdit(@NonNull final AddressEdit addressEdit) {
        return new Address(addressEdit.getAddition(),
                addressEdit.getCity(),
                addressEdit.getHouseNumber(),
                addressEdit.getStreet(),
                addressEdit.getZipCode(),
                true,
                addressEdit.getLastName(),
                addressEdit.getFirstName(),
                addressEdit.getGender());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Address address = (Address) o;
        // Compares every field with Objects.equals, so two nulls match. preferred is compared as a
        // Boolean, so null and false are unequal here even though isPreferred returns false for
        // both.
        return Objects.equals(addressExtras, address.addressExtras) &&
                Objects.equals(city, address.city) &&
                Objects.equals(firstName, address.firstName) &&
                Objects.equals(houseNumber, address.houseNumber) &&
                Objects.equals(lastName, address.lastName) &&
                Objects.equals(preferred, address.preferred) &&
                Objects.equals(salutation, address.salutation) &&
                Objects.equals(street, address.street) &&
                Objects.equals(zipCode, address.zipCode);
    }

    public String getAddressExtras() {
        return addressExtras;
    }

    public String getCity() {
        return city;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal addresses get equal hash
        // codes.
        return Objects.hash(addressExtras, city, firstName, houseNumber, lastName, preferred, salutation, street, zipCode);
    }

    public boolean isPreferred() {

        // A null flag counts as not preferred; otherwise the Boolean is unboxed and returned.
        if (preferred == null) {
            return false;
        }

        return preferred;
    }

}
