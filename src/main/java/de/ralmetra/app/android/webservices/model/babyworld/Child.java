package de.ralmetra.app.android.webservices.model.babyworld;

import de.ralmetra.app.android.babyworld.ChildInstanceState;

import java.util.Date;

public class Child {

    private Child$Gender gender;
    private String firstName;
    private Date birthDate;

    /**
     * The name is trimmed, so " x " becomes "x". A null name throws on trim.
     */
    public static Child fromChildInstanceState(final ChildInstanceState childInstanceState) {
        final Child child = new Child();
        child.setFirstName(childInstanceState.getName().trim());
        child.setBirthDate(childInstanceState.getBirthDate());
        child.setGender(childInstanceState.getGender());
        return child;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares with getClass rather than instanceof, so a Child never equals a PersistedChild
        // with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Child child = (Child) o;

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

    public Child$Gender getGender() {
        return gender;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: birth date, first name and gender. A null field
        // contributes 0.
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

    public void setGender(final Child$Gender gender) {
        this.gender = gender;
    }
}
