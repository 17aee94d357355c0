/*
 * Holds one child of a user profile: birth date, id, first name, gender, a banner flag and an edit
 * status whose isEditable reports whether the entry may still be changed. Gender is stored as its
 * string value and converted back on each read.
 */
package de.ralmetra.app.android.webservices.model.profile;

import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Date;

public class Child {

    public enum EditStatus {
        notProcessed,
        editable,
        updateLimitReached,
        tooOld;

        /**
         * True only for the editable constant; every other status, including notProcessed, yields
         * false.
         */
        public boolean isEditable() {
            return editable.equals(this);
        }
    }

    private Date birthDate;
    private int childId;
    private EditStatus editStatus;
    private String firstName;
    private String gender;
    private boolean showBanner;

    public Date getBirthDate() {
        return birthDate;
    }

    public int getChildId() {
        return childId;
    }

    public EditStatus getEditStatus() {
        return editStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Rebuilt from the stored string through Gender.byString on every call, not cached.
     */
    public Gender getGender() {
        return Gender.byString(gender);
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setBirthDate( final Date birthDate ) {
        this.birthDate = birthDate;
    }

    public void setChildId( final int childId ) {
        this.childId = childId;
    }

    public void setEditStatus( final EditStatus editStatus ) {
        this.editStatus = editStatus;
    }

    public void setFirstName( final String firstName ) {
        this.firstName = firstName;
    }

    /**
     * Stores only gender.getValue(), so a null argument throws NullPointerException.
     */
    public void setGender( final Gender gender ) {
        this.gender = gender.getValue();
    }

    public void setShowBanner( final boolean showBanner ) {
        this.showBanner = showBanner;
    }
}
