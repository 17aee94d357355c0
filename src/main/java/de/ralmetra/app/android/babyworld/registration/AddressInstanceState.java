/*
 * Holds the values of the address form plus the newsletter consent flag, with no setters, so each
 * change needs a new instance. It is turned into a Parcel through the generated wrapper, which
 * calls the annotated constructor.
 */
package de.ralmetra.app.android.babyworld.registration;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class AddressInstanceState {

    private String street;
    private String houseNumber;
    private String addressAddition;
    private String postcode;
    private String location;
    private boolean babyworldNewsletterAccepted;

    /**
     * The parameter order must match the order in which the wrapper reads the fields from the
     * parcel.
     */
    @ParcelConstructor
    AddressInstanceState(String street, String houseNumber, String addressAddition,
                         String postcode, String location, boolean babyworldNewsletterAccepted) {
        this.street = street;
        this.houseNumber = houseNumber;
        this.addressAddition = addressAddition;
        this.postcode = postcode;
        this.location = location;
        this.babyworldNewsletterAccepted = babyworldNewsletterAccepted;
    }

    /**
     * Uses empty strings rather than nulls, so the getters of a fresh form return non-null text.
     */
    static AddressInstanceState initial() {
        return new AddressInstanceState("", "", "", "", "", false);
    }

    public String getAddressAddition() {
        return addressAddition;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getStreet() {
        return street;
    }

    public boolean isBabyworldNewsletterAccepted() {
        return babyworldNewsletterAccepted;
    }
}
