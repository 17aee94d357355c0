/*
 * Callback that GenderPickerView calls with the released item's gender.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import de.ralmetra.app.android.models.account.Gender;

public interface ChildDisplayContract {

    interface GenderCallback {
        void onGenderSelected(Gender gender);
    }
}
