package de.ralmetra.app.android.webservices.model.babyworld;

import de.ralmetra.app.android.R;

/**
 * Each constant carries resource ids for the gender button's text, background and image.
 */
public enum Child$Gender {

    FEMALE(
            R.string.add_child_activity_baby_gender_female,
            R.drawable.add_child_gender_girl_background,
            R.drawable.group_8),
    MALE(
            R.string.add_child_activity_baby_gender_male,
            R.drawable.add_child_gender_boy_background,
            R.drawable.group_11),
    UNKNOWN(
            R.string.add_child_activity_baby_gender_unknown,
            R.drawable.add_child_gender_unknown_background,
            R.drawable.icon_flowers_gender),

    /**
     * NOT_SELECTED has no resources, and its getters return 0. Since 0 is not a valid resource id,
     * it must not be passed to resource lookups.
     */
    NOT_SELECTED(
            0,
            0,
            0);

    Child$Gender(
            final int buttonText,
            final int buttonColor,
            final int buttonImage) {
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.buttonImage = buttonImage;
    }

    private final int buttonText;

    private final int buttonColor;

    private final int buttonImage;

    public final int getButtonColor() {
        return buttonColor;
    }

    public final int getButtonImage() {
        return buttonImage;
    }

    public final int getButtonText() {
        return buttonText;
    }
}
