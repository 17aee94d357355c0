/*
 * Marker class with no fields or methods; an instance carries only its type.
 */
package de.ralmetra.app.android.ui.main;

public class ShowLoginViewEvent {

}
