/*
 * Mutable record of one child, marked for Parceler so it can be wrapped into a Parcel. It can be
 * filled through the no-arg constructor and setters, through the full constructor, or from a
 * ChildWebEntity with newFromWeb. Equality and hash code depend only on childId: two entities with
 * the same childId but different names count as equal and collide in sets and map keys.
 */
package de.ralmetra.app.android.business.persistence.account;

import de.ralmetra.app.android.models.account.Child;

import de.ralmetra.app.android.web.profile.models.ChildWebEntity;
import de.ralmetra.app.android.web.sharedmodels.Gender;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Holds the data of a child.
 */
@Parcel
public class ChildEntity {

    /**
     * Assigned and returned as the same Date reference; nothing here copies it.
     */
    private Date birthDate;
    /**
     * The only field used by equals and hashCode.
     */
    private int childId;
    private Child.EditStatus editStatus;
    private String firstName;
    private Gender gender;
    private boolean isShowBanner;
    /**
     * Nullable; newFromWeb leaves it null, and the parcel format marks null separately.
     */
    private Long primaryId;
    /**
     * Filled by newFromWeb from its profilePrimaryId argument.
     */
    private long userProfileId;

    public ChildEntity() {
    }

    /**
     * Assigns every field exactly as given, with no validation.
     */
    public ChildEntity(Date birthDate, int childId,
                       Child.EditStatus editStatus, String firstName,
                       Gender gender, boolean isShowBanner, Long primaryId, long userProfileId) {
        this.birthDate = birthDate;
        this.childId = childId;
        this.editStatus = editStatus;
        this.firstName = firstName;
        this.gender = gender;
        this.isShowBanner = isShowBanner;
        this.primaryId = primaryId;
        this.userProfileId = userProfileId;
    }

    /**
     * Copies the web fields and links the result to the given profile id; primaryId is left null.
     */
    public static ChildEntity newFromWeb(ChildWebEntity webEntity, long profilePrimaryId) {
        ChildEntity entity = new ChildEntity();
        entity.setUserProfileId(profilePrimaryId);
        entity.setBirthDate(webEntity.getBirthDate());
        entity.setChildId(webEntity.getChildId());
        // The edit status is passed through as the same enum value.
        entity.setEditStatus(webEntity.getEditStatus());
        entity.setFirstName(webEntity.getFirstName());
        // Gender is converted by constant name. A null gender on the web entity throws
        // NullPointerException, and a name missing from Gender throws IllegalArgumentException.
        entity.setGender(Gender.valueOf(webEntity.getGender().name()));
        entity.setShowBanner(webEntity.isShowBanner());
        return entity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Comparing runtime classes means a subclass instance never equals a ChildEntity.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ChildEntity that = (ChildEntity) other;
        // Only childId is compared. birthDate, names, status and both ids are ignored.
        return childId == that.childId;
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

    /**
     * Returns the same field as isShowBanner; both getters exist side by side.
     */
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
        // Returns childId itself, which keeps it consistent with equals.
        return childId;
    }

    /**
     * Same field as getIsShowBanner.
     */
    public boolean isShowBanner() {
        return isShowBanner;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setEditStatus(Child.EditStatus editStatus) {
        this.editStatus = editStatus;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Writes the same field as setShowBanner.
     */
    public void setIsShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    /**
     * Writes the same field as setIsShowBanner.
     */
    public void setShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }

    public void setUserProfileId(long userProfileId) {
        this.userProfileId = userProfileId;
    }

    @Override
    public String toString() {
        // Leaves out the ids, the user profile id and the banner flag.
        return "ChildEntity{"
                + "birthDate=" + birthDate
                + ", firstName='" + firstName + '\''
                + ", gender='" + gender + '\''
                + ", editStatus=" + editStatus
                + '}';
    }
}
