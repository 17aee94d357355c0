/*
 * Maps each child gender to the title string and the background and icon drawables of its picker
 * button, with NOT_SELECTED standing for no choice.
 */
package de.ralmetra.app.android.babyworld.registration;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.webservices.model.Gender;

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
     * DIVERS and UNKNOWN share a background drawable and differ only in title and icon.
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
     * NOT_SELECTED has no gender and 0 for all three resource ids, which Android treats as no
     * resource, so its getters give nothing to display.
     */
    NOT_SELECTED(null, 0, 0, 0);

    /**
     * Linear scan comparing with ==; a null argument matches NOT_SELECTED, whose gender is null,
     * and the loop ends with the same fallback for any gender that no constant holds. Example:
     * fromGender(Gender.DIVERS) returns DIVERS on the third pass.
     */
    public static GenderButton fromGender(final Gender genderToSet) {
        for (final GenderButton button : values()) {
            if (button.gender == genderToSet) {
                return button;
            }
        }
        return GenderButton.NOT_SELECTED;
    }

    private Gender gender;
    @StringRes
    private int titleRes;
    @DrawableRes
    private int backgroundRes;
    @DrawableRes
    private int iconRes;

    GenderButton(
            final Gender type,
            @StringRes final int titleRes,
            @DrawableRes final int backgroundRes,
            @DrawableRes final int iconRes) {
        gender = type;
        this.titleRes = titleRes;
        this.backgroundRes = backgroundRes;
        this.iconRes = iconRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Gender getGender() {
        return gender;
    }

}
