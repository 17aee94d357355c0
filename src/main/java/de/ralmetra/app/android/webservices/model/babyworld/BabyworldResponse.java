/*
 * Holder for a Babyworld reply that groups an address validation result, a birth date part,
 * per-child results and a legal part. Each field starts null and stays null unless a setter fills
 * it, so callers have to check each part before they use it.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import java.util.List;

public class BabyworldResponse {

    private AddressValidationResult address;

    private BirthDate birthDate;

    private List<BabyworldChildResponse> children;

    private Legal legal;

    public BabyworldResponse() {
    }

    public AddressValidationResult getAddress() {
        return address;
    }

    public BirthDate getBirthDate() {
        return birthDate;
    }

    /**
     * Each element carries its own success flag and error list for one child.
     */
    public List<BabyworldChildResponse> getChildren() {
        return children;
    }

    public Legal getLegal() {
        return legal;
    }

    public void setAddress(final AddressValidationResult address) {
        this.address = address;
    }

    public void setBirthDate(final BirthDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setChildren(final List<BabyworldChildResponse> children) {
        this.children = children;
    }

    public void setLegal(final Legal legal) {
        this.legal = legal;
    }
}
