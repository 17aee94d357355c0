package de.ralmetra.app.android.ui.babywelt.registration;

import de.ralmetra.app.android.models.account.Gender;

/**
 * Pairs each Gender with the text, color and image ints used to draw its picker button.
 */
public enum GenderButton {

    FEMALE(Gender.FEMALE,
            2132017197,
            2131230854,
            2131230880),

    MALE(Gender.MALE,
            2132017198,
            2131230853,
            2131230881),

    DIVERS(Gender.DIVERS,
            2132017196,
            2131230855,
            2131230879),

    UNKNOWN(Gender.UNKNOWN,
            2132017201,
            2131230855,
            2131230882),

    /**
     * Has no gender and 0 for all three ints.
     */
    NOT_SELECTED(null, 0, 0, 0);

    private final Gender gender;

    private final int buttonText;
    private final int buttonColor;
    private final int buttonImage;

    GenderButton(final Gender gender, final int buttonText, final int buttonColor, final int buttonImage) {
        this.gender = gender;
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.buttonImage = buttonImage;
    }

    /**
     * Returns the first constant whose gender is the same reference. A null gender, or a Gender
     * not listed here, yields NOT_SELECTED.
     */
    public static GenderButton fromGender(final Gender gender) {
        for (GenderButton genderButton : GenderButton.values()) {
            if (genderButton.gender == gender) {
                return genderButton;
            }
        }

        return NOT_SELECTED;
    }

    public final int getButtonColor() {
        return buttonColor;
    }

    public final int getButtonImage() {
        return buttonImage;
    }

    public final int getButtonText() {
        return buttonText;
    }

    public final Gender getGender() {
        return gender;
    }
}
