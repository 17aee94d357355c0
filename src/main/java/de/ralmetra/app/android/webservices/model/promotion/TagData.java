/*
 * Pairs a tag string with a list of EANs; both stay null until their setters run.
 */
package de.ralmetra.app.android.webservices.model.promotion;

import java.util.List;

public class TagData {

    private List<String> eans;

    private String tag;

    // Getters

    public List<String> getEans() {
        return eans;
    }

    public String getTag() {
        return tag;
    }

    // Setters

    public void setEans( final List<String> eans ) {
        this.eans = eans;
    }

    public void setTag( final String tag ) {
        this.tag = tag;
    }
}
