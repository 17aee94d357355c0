/*
 * Represents a child by first name, birth date and gender, compares children by those three
 * fields, and is filled either through setters or from a ChildInstanceState. The factory trims the
 * name and maps the other Gender type onto the nested enum by constant name. Each nested Gender
 * value carries a text, a background and an image resource id for a selection button.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import de.ralmetra.app.android.babyworld.ChildInstanceState;

import java.util.Date;
import de.ralmetra.app.android.R;

public class Child {

    private Gender gender;
    private String firstName;
    private Date birthDate;

    /**
     * The state and its name must be non-null, because the name is trimmed. Other genders are
     * mapped by name, for example MALE to MALE; a name with no matching constant here makes
     * valueOf throw IllegalArgumentException.
     */
    public static Child fromChildInstanceState(final ChildInstanceState childInstanceState) {
        final Child child = new Child();
        child.setFirstName(childInstanceState.getName().trim());
        child.setBirthDate(childInstanceState.getBirthDate());
        // The baby's gender has no DIVERS; that one, like a missing gender, becomes UNKNOWN.
        final de.ralmetra.app.android.webservices.model.Gender gender = childInstanceState.getGender();
        child.setGender(gender == null || gender == de.ralmetra.app.android.webservices.model.Gender.DIVERS
                ? Gender.UNKNOWN : Gender.valueOf(gender.name()));
        return child;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a Child never equals a PersistedChild even when all
        // three fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Child child = (Child) o;

        // These comparisons handle null, so two null dates, or two null names, count as equal.
        if (birthDate != null ? !birthDate.equals(child.birthDate) : child.birthDate != null) {
            return false;
        }
        if (firstName != null ? !firstName.equals(child.firstName) : child.firstName != null) {
            return false;
        }
        return gender == child.gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    /**
     * Uses the same three fields as equals, in the order date, name, gender, multiplying by 31 at
     * each step; a null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = birthDate != null ? birthDate.hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        return result;
    }

    public void setBirthDate(final Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setGender(final Gender gender) {
        this.gender = gender;
    }

    public enum Gender {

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
         * Uses 0 for all three ids, which is not a valid Android resource id.
         */
        NOT_SELECTED(
                0,
                0,
                0);

        /**
         * The arguments are text, background and image in that order, and every constant above
         * passes them in that order.
         */
        Gender(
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
}
