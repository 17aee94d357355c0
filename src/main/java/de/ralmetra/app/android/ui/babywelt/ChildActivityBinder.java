/*
 * Declares an empty package-private class with no members.
 */
package de.ralmetra.app.android.ui.babywelt;

class ChildActivityBinder {
}
