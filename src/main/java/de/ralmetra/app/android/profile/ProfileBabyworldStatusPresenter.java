/*
 * Checks a user profile's birthday for Babyworld access and tells its display how to react.
 * validateBirthday prompts when the date is missing or is not an adult's at the injected
 * TimeProvider's date. uploadBirthday asks the display for a BirthdayUploader, so it requires
 * setDisplay to have run first.
 */
package de.ralmetra.app.android.profile;

import de.ralmetra.app.android.account.BirthdayHelper;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import javax.inject.Inject;

public class ProfileBabyworldStatusPresenter {

    private UserProfileEntity profile;

    @Inject
    TimeProvider timeProvider;

    private ProfileBabyworldStatusDisplay display;

    public ProfileBabyworldStatusPresenter(UserProfileEntity profile) {
        this.profile = profile;
        // Injection in the constructor fills timeProvider, which validateBirthday reads.
        Injector.getAppComponent().injectProfileBabyworldStatusPresenter(this);
    }

    void uploadBirthday() {
        display.createBirthdayUploader(profile);
    }

    /**
     * Does nothing without a display, and nothing when the birthday is present and adult; only the
     * two failing cases reach the display.
     */
    void validateBirthday() {
        if (display != null) {
            if (profile.getDayOfBirth() == null) {
                display.showMissingBirthday();
            } else if (profile.getDayOfBirth() != null && !BirthdayHelper.isAdult(timeProvider.getCurrentDate(), profile.getDayOfBirth())) {
                display.showInvalidBirthday();
            }
        }
    }

    public void setDisplay(ProfileBabyworldStatusDisplay display) {
        this.display = display;
    }

    /**
     * True when the profile has a birthday and it is an adult's at the provider's current date,
     * the case in which validateBirthday shows no prompt.
     */
    public static boolean hasValidBirthday(UserProfileEntity profile, TimeProvider timeProvider) {
        return profile.getDayOfBirth() != null
                && BirthdayHelper.isAdult(timeProvider.getCurrentDate(), profile.getDayOfBirth());
    }
}
