/*
 * The three states a DisplayModel reports; LegalNotesActivity picks which view to show from them.
 */
package de.ralmetra.app.android.account.legalnotes;

public enum DisplayType {
    LOADING,
    LEGAL_NOTE,
    ERROR
}
