/*
 * Holds one child of a user profile, for local storage and for passing between Android components.
 * ChildEntityDao maps it to the CHILD table, ChildEntity$$Parcelable copies it into a Parcel, and
 * newFromWeb fills it from a web-service Child. Equality and hash code depend only on childId, so
 * two instances with the same childId are equal even when their other fields differ.
 */
package de.ralmetra.app.android.dao.model;

import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.profile.Child;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ChildEntity {

    private Date birthDate;
    private int childId;
    private Child.EditStatus editStatus;
    private String firstName;
    private Gender gender;
    /**
     * This single field backs isShowBanner() and getIsShowBanner(), and both setShowBanner and
     * setIsShowBanner write it.
     */
    private boolean isShowBanner;
    /**
     * Local database key; it stays null until ChildEntityDao inserts the row and writes the row id
     * back.
     */
    private Long primaryId;
    /**
     * Id of the owning user profile; ChildEntityDao looks up a profile's children by this value.
     */
    private long userProfileId;

    public ChildEntity() {}

    /**
     * The argument order follows the column order of the CHILD table, because
     * ChildEntityDao.readEntity passes its values to this constructor by position.
     */
    public ChildEntity(Date birthDate, int childId, de.ralmetra.app.android.webservices.model.profile.Child.EditStatus edit_status, String first_name, Gender gender, boolean isShowBanner, Long primaryId, long userProfileId) {
        this.birthDate = birthDate;
        this.childId = childId;
        editStatus = edit_status;
        firstName = first_name;
        this.gender = gender;
        this.isShowBanner = isShowBanner;
        this.primaryId = primaryId;
        this.userProfileId = userProfileId;
    }

    /**
     * Copies the web-service fields and the given profile id. primaryId stays null, so
     * ChildEntityDao.hasKey reports no key until an insert sets one.
     */
    public static ChildEntity newFromWeb(de.ralmetra.app.android.webservices.model.profile.Child child, long userProfileId) {
        ChildEntity childEntity = new ChildEntity();
        childEntity.setUserProfileId(userProfileId);
        childEntity.setBirthDate(child.getBirthDate());
        childEntity.setChildId(child.getChildId());
        childEntity.setEditStatus(child.getEditStatus());
        childEntity.setFirstName(child.getFirstName());
        childEntity.setGender(child.getGender());
        childEntity.setShowBanner(child.isShowBanner());
        return childEntity;
    }

    @Override
    public boolean equals(final Object other) {
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // ChildEntity; primaryId, names and dates play no part in the comparison.
        return (this == other) || (((other != null) && (getClass() == other.getClass())) && (childId == ((ChildEntity) other).childId));
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public int getChildId() {
        return childId;
    }

    public Child.EditStatus getEditStatus() {
        return editStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    public boolean getIsShowBanner() {
        return isShowBanner;
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public long getUserProfileId() {
        return userProfileId;
    }

    @Override
    public int hashCode() {
        // Returning childId keeps hashCode consistent with equals.
        return childId;
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public void setBirthDate(final Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setChildId(final int childId) {
        this.childId = childId;
    }

    public void setEditStatus(final Child.EditStatus editStatus) {
        this.editStatus = editStatus;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setGender(final Gender gender) {
        this.gender = gender;
    }

    public void setIsShowBanner(final boolean isShowBanner) {
        this.isShowBanner = isShowBanner;
    }

    public void setPrimaryId(final Long primaryId) {
        this.primaryId = primaryId;
    }

    public void setShowBanner(final boolean isShowBanner) {
        this.isShowBanner = isShowBanner;
    }

    public void setUserProfileId(final long userProfileId) {
        this.userProfileId = userProfileId;
    }

    @Override
    public String toString() {
        // The text shows only birthDate, firstName, gender and editStatus.
        return new StringBuilder()
            .append("ChildEntity{")
            .append("birthDate=")
            .append(birthDate)
            .append(", firstName='")
            .append(firstName)
            .append('\'')
            .append(", gender='")
            .append(gender)
            .append('\'')
            .append(", editStatus=")
            .append(editStatus)
            .append('}')
            .toString();
    }
}
