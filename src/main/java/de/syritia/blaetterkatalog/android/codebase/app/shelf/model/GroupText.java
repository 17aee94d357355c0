/*
 * Group text whose toString returns a fixed string with a null headline and null text.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class GroupText {

@Override public String toString() {

    return "GroupText{" +
        "headline='null'" +
        ", text='null'" +
        '}';
}
}
