/*
 * Gives each page or event constant the text used in tracking ids.
 */
package de.ralmetra.app.android.tracking;

public interface StringValue {

  String getValue();
}
