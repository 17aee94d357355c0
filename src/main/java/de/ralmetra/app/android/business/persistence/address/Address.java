/*
 * Holds one postal address of a user profile as a plain mutable bean, with a getter and setter for
 * each stored field. The two fromWebEntity factories copy the same fields from either of two web
 * address models, link the copy to a caller-given profile id, fix its type at 0 and leave its id
 * null. Equality, hashing and the text form all cover the same eleven fields, and salutation is
 * not among them.
 */
package de.ralmetra.app.android.business.persistence.address;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.web.sharedmodels.AddressWebEntity;

import java.util.Objects;

public class Address {

    private String addressAddition;
    private String city;
    private String houseNumber;
    /**
     * Boxed so it can stay null until an id is assigned. The factories never set it, and equals
     * compares it, so a fresh copy with a null id never equals a stored address with an id, even
     * when every other field matches.
     */
    private Long id;
    private String lastName;
    private String firstName;
    private String salutation;
    private boolean preferred;
    private String street;
    /**
     * Plain int with no named values in this class; both factories set it to 0.
     */
    private int type;
    private long userProfileId;
    private String zipCode;
    /**
     * Only written by setRegionCode; nothing in this class reads it back.
     */
    private String regionCode;

    public Address() {
    }

    public static Address fromWebEntity(
            AddressWebEntity address,
            long userProfileId) {
        // addressExtras from the web model becomes addressAddition, and the profile id comes from
        // the caller rather than from the web entity. Id and regionCode stay unset, and a null
        // address argument fails with a NullPointerException at the first getter call.
        final Address newAddress = new Address();
        newAddress.setStreet(address.getStreet());
        newAddress.setHouseNumber(address.getHouseNumber());
        newAddress.setZipCode(address.getZipCode());
        newAddress.setCity(address.getCity());
        newAddress.setAddressAddition(address.getAddressExtras());
        newAddress.setUserProfileId(userProfileId);
        newAddress.setType(0);
        newAddress.setPreferred(address.isPreferred());
        newAddress.setLastName(address.getLastName());
        newAddress.setFirstName(address.getFirstName());
        newAddress.setSalutation(address.getSalutation());
        return newAddress;
    }

    /**
     * The same copy from the older web model of an address, which has the same fields.
     */
    public static Address fromWebEntity(
            de.ralmetra.app.android.webservices.model.Address address,
            long userProfileId) {
        final Address newAddress = new Address();
        newAddress.setStreet(address.getStreet());
        newAddress.setHouseNumber(address.getHouseNumber());
        newAddress.setZipCode(address.getZipCode());
        newAddress.setCity(address.getCity());
        newAddress.setAddressAddition(address.getAddressExtras());
        newAddress.setUserProfileId(userProfileId);
        // Kept field for field identical to the other overload, so copies from either web model
        // compare equal when their source fields match.
        newAddress.setType(0);
        newAddress.setPreferred(address.isPreferred());
        newAddress.setLastName(address.getLastName());
        newAddress.setFirstName(address.getFirstName());
        newAddress.setSalutation(address.getSalutation());
        return newAddress;
    }

    public String getAddressAddition() {
        return addressAddition;
    }

    public void setAddressAddition(String addressAddition) {
        this.addressAddition = addressAddition;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(final String salutation) {
        this.salutation = salutation;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(long userProfileId) {
        this.userProfileId = userProfileId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The region code the service gave for an edited address (ProfileManager.editAddress); it is
     * not stored and not compared.
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final Address that = (Address) other;
        // Primitives are compared first, then the nullable fields through Objects.equals, so two
        // nulls count as equal. Salutation is left out, so an address with salutation "Mr" equals
        // one with a null salutation when all other fields match.
        return preferred == that.preferred
                && type == that.type
                && userProfileId == that.userProfileId
                && Objects.equals(addressAddition, that.addressAddition)
                && Objects.equals(city, that.city)
                && Objects.equals(houseNumber, that.houseNumber)
                && Objects.equals(id, that.id)
                && Objects.equals(street, that.street)
                && Objects.equals(zipCode, that.zipCode)
                && Objects.equals(lastName, that.lastName)
                && Objects.equals(firstName, that.firstName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps equal addresses at equal hashes;
        // a field added to one of the two methods must be added to the other as well.
        return Objects.hash(addressAddition, city, houseNumber, id, preferred, street, type, userProfileId,
                zipCode, lastName, firstName);
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the same eleven fields as equals under the label AddressEntity, so salutation
        // does not appear in logs.
        return "AddressEntity{" +
                "addressAddition='" + addressAddition + '\'' +
                ", city='" + city + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", id=" + id +
                ", preferred=" + preferred +
                ", street='" + street + '\'' +
                ", type=" + type +
                ", userProfileId=" + userProfileId +
                ", zipCode='" + zipCode + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                '}';
    }
}
