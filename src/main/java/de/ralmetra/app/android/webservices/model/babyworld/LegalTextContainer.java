/*
 * Reference to one legal text by container id, type and version, copied from a Policy so it can be
 * sent inside a request such as BabyworldRequest.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import de.ralmetra.app.android.business.dao.model.Policy;

public class LegalTextContainer {

    private String containerId;

    private String type;

    private int version;

    /**
     * Copies only the three identifying fields from the policy. A null policy throws
     * NullPointerException on the first getter call.
     */
    public static LegalTextContainer createFromPolicy(Policy policy) {
        final LegalTextContainer legalTextContainer = new LegalTextContainer();

        legalTextContainer.setContainerId(policy.getContainerId());
        legalTextContainer.setType(policy.getType());
        legalTextContainer.setVersion(policy.getVersion());

        return legalTextContainer;
    }

    /**
     * Leaves containerId and type null and version 0 until the setters run.
     */
    public LegalTextContainer() {
    }

    public String getContainerId() {
        return containerId;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setContainerId(final String containerId) {
        this.containerId = containerId;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

}
