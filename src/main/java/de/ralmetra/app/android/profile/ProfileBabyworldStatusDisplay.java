/*
 * Display contract the presenter uses to prompt for a missing birthday or one that fails the adult
 * check, and to create a BirthdayUploader.
 */
package de.ralmetra.app.android.profile;

import de.ralmetra.app.android.babyworld.BabyweltBaseDisplay;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

public interface ProfileBabyworldStatusDisplay extends BabyweltBaseDisplay {
    void showMissingBirthday();

    void showInvalidBirthday();

    BirthdayUploader createBirthdayUploader(UserProfileEntity userProfile);
}
