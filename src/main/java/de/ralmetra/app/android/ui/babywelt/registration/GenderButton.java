/*
 * Maps each Gender to the text, background and icon resources of its picker button, with
 * NOT_SELECTED as the fallback for a missing or unmatched gender.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.account.Gender;

public enum GenderButton {

    FEMALE(Gender.FEMALE,
            R.string.add_child_activity_baby_gender_female,
            R.drawable.babywelt_bg_add_child_gender_girl,
            R.drawable.babywelt_ic_gender_female),

    MALE(Gender.MALE,
            R.string.add_child_activity_baby_gender_male,
            R.drawable.babywelt_bg_add_child_gender_boy,
            R.drawable.babywelt_ic_gender_male),

    /**
     * DIVERS and UNKNOWN share the same background drawable.
     */
    DIVERS(Gender.DIVERS,
            R.string.add_child_activity_baby_gender_divers,
            R.drawable.babywelt_bg_add_child_gender_unknown,
            R.drawable.babywelt_ic_gender_divers),

    UNKNOWN(Gender.UNKNOWN,
            R.string.add_child_activity_baby_gender_unknown,
            R.drawable.babywelt_bg_add_child_gender_unknown,
            R.drawable.babywelt_ic_gender_unknown),

    /**
     * Has no gender and zero for all three ids; zero is Android's null resource id, so these
     * getters must not be used to load resources.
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
     * Searches in declaration order by identity. A null gender passes the four real buttons and
     * matches NOT_SELECTED's null, and any gender without its own button also ends at
     * NOT_SELECTED.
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
