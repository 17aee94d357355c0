package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.NonNull;

/**
 * Implemented by the screen that renders loading, legal note and error models.
 */
interface LegalNotesDisplay {

    /**
     * Updates the UI to that of the passed model.
     */
    void showModel(@NonNull final DisplayModel displayModel);
}
