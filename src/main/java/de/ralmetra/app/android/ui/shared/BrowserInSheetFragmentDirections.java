/*
 * Declares an empty public class with no fields or methods.
 */
package de.ralmetra.app.android.ui.shared;

public class BrowserInSheetFragmentDirections {
}
