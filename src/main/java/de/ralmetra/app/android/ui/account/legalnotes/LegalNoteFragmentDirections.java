/*
 * Declares no navigation actions; the class body is empty.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

public class LegalNoteFragmentDirections {
}
