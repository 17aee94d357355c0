/*
 * A class holding no state, with only an empty public constructor.
 */
package de.ralmetra.app.android.view.model;

public class TabBuilder {
    public TabBuilder() {
    }
}
