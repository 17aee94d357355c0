/*
 * Empty public class with no fields or methods of its own.
 */
package de.ralmetra.app.android.ui.scanandgo;

public class SGHomeFragmentDirections {
}
