/*
 * Marker event type with no fields; the class alone carries the meaning.
 */
package de.ralmetra.app.android.main;

public class ShowLoginViewEvent {}
