/*
 * Assembles the request body for a Babyworld registration from the child's form state, the address
 * display model and a list of policies. The static factory fills all four fields: one legal text
 * container per policy, a trimmed address, a one-child list and the opt-in list. The getters and
 * setters only expose those fields.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.babyworld.registration.AddressDisplayModel;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.webservices.model.Address;
import de.ralmetra.app.android.webservices.model.profile.Child;

import java.util.ArrayList;
import java.util.List;

public class BabyworldRequest {

    /**
     * Opt-in key that is added only when the newsletter is accepted.
     */
    private static final String BABYWORLD_NEWSLETTER = "babyweltNewsletter";

    private Address address;

    private List<Child> children;

    private List<LegalTextContainer> legalTexts;

    private List<String> optIns;

    public static BabyworldRequest createBabyworldRequest(ChildInstanceState childInstance, AddressDisplayModel display,
            List<Policy> policies) {
        final BabyworldRequest request = new BabyworldRequest();

        // The list is created before the loop so the loop can append through the getter. An empty
        // policy list yields an empty legal text list, while a null one throws
        // NullPointerException in the for-each.
        request.setLegalTexts(new ArrayList<LegalTextContainer>());

        for (Policy policy : policies) {
            request.getLegalTexts().add(LegalTextContainer.createFromPolicy(policy));
        }

        // Each text part goes through StringUtils.trimmed, and the last constructor argument is
        // always null here.
        final Address address = new Address(
                StringUtils.trimmed(display.getAddition()),
                StringUtils.trimmed(display.getLocation()),
                StringUtils.trimmed(display.getHouseNumber()),
                StringUtils.trimmed(display.getStreet()),
                StringUtils.trimmed(display.getPostcode()),
                null);

        request.setAddress(address);

        // Only one child is sent per request, taken from childInstance.toChild().
        request.setChildren(new ArrayList<Child>());
        request.getChildren().add(childInstance.toChild());

        // The opt-in list is always present, so an unaccepted newsletter gives an empty list
        // rather than null.
        request.setOptIns(new ArrayList<String>());

        if (display.isNewsletterAccepted()) {
            request.getOptIns().add(BABYWORLD_NEWSLETTER);
        }

        return request;
    }

    public Address getAddress() {
        return address;
    }

    public List<Child> getChildren() {
        return children;
    }

    public List<LegalTextContainer> getLegalTexts() {
        return legalTexts;
    }

    public List<String> getOptIns() {
        return optIns;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

    public void setLegalTexts(List<LegalTextContainer> legalTexts) {
        this.legalTexts = legalTexts;
    }

    public void setOptIns(List<String> optIns) {
        this.optIns = optIns;
    }

}
