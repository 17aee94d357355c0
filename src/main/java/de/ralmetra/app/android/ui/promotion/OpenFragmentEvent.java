/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package de.ralmetra.app.android.ui.promotion;

public class OpenFragmentEvent {
}
