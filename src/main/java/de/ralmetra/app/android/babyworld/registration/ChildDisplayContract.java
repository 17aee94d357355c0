/*
 * Groups the callback through which a gender picker reports the user's choice.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.webservices.model.Gender;

public interface ChildDisplayContract {
    interface GenderCallback {
        void onGenderSelected(Gender gender);
    }
}
