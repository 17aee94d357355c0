/*
 * Status display contract extended by an email confirmation message and by opening the child and
 * add-child screens.
 */
package de.ralmetra.app.android.babyworld;

import de.ralmetra.app.android.profile.ProfileBabyworldStatusDisplay;

public interface BabyweltBenefitsDisplay extends ProfileBabyworldStatusDisplay {

    void showEmailConfirmationMessage(boolean success);

    void openChildActivity();

    void openAddChildActivity();
}
