/*
 * Pairs a tag string with a list of EANs, and both stay null until their setters run.
 */
package de.ralmetra.app.android.web.promotion.models;

import java.util.List;

public class TagData {

    private String tag;

    private List<String> eans;

    public List<String> getEans() {
        return eans;
    }

    public String getTag() {
        return tag;
    }

    public void setEans(List<String> eans) {
        this.eans = eans;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
