/*
 * Holds a user's profile fields. Interests are kept both as a comma-separated string and as an
 * optional list of integer ids. getInterests returns the list when one was set, otherwise parses
 * the string, otherwise returns an empty list. setInterests writes both forms. The class is
 * annotated for Parceler, and UserProfile$$Parcelable copies these fields through their getters
 * and setters.
 */
package de.ralmetra.app.dao.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserProfile {

    /**
     * Used both to join the interest list in setInterests and to split the CSV in getInterests.
     */
    public static final String DELIMITER = ",";

    private Long id;
    private String accountType;
    private String lastName;
    private String firstName;
    private int redeemedCoupons;
    private java.util.Date dayOfBirth;
    private float amountSaved;
    private String email;
    private String gender;
    private String interestsCSV;
    private boolean isBabyweltUser;

    /**
     * Stays null until setInterests is called; none of the constructors fill it.
     */
    private List<Integer> interests;

    public UserProfile() {
    }

    public UserProfile(final Long id) {
        this.id = id;
    }

    /**
     * Only interestsCSV is set here, so getInterests derives its result from that string.
     */
    public UserProfile(final Long id, final String accountType, final String lastName,
            final String firstName, final int redeemedCoupons, final float amountSaved,
            final String email, final String gender, final java.util.Date dayOfBirth,
            final String interestsCSV, final boolean isBabyweltUser) {
        this.id = id;
        this.accountType = accountType;
        this.lastName = lastName;
        this.firstName = firstName;
        this.redeemedCoupons = redeemedCoupons;
        this.amountSaved = amountSaved;
        this.email = email;
        this.gender = gender;
        this.dayOfBirth = dayOfBirth;
        this.interestsCSV = interestsCSV;
        this.isBabyweltUser = isBabyweltUser;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(final String accountType) {
        this.accountType = accountType;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public int getRedeemedCoupons() {
        return redeemedCoupons;
    }

    public void setRedeemedCoupons(final int redeemedCoupons) {
        this.redeemedCoupons = redeemedCoupons;
    }

    public java.util.Date getDayOfBirth() {
        return dayOfBirth;
    }

    public void setDayOfBirth(final java.util.Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public void setAmountSaved(final float amountSaved) {
        this.amountSaved = amountSaved;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public List<Integer> getInterests() {
        // A list from setInterests takes precedence, so a later setInterestsCSV does not change
        // what this returns.
        if (interests != null) {
            return interests;
        } else if (!TextUtils.isEmpty(interestsCSV)) {
            // Parsed on every call, the result is not cached
            String[] interestsString = TextUtils.split(interestsCSV, DELIMITER);
            List<Integer> parsedInterests = new ArrayList<>();
            for (String untrimmedInterest : interestsString) {
                // Every token must be a plain integer. "3,7" gives [3, 7], but a token with a
                // space or an empty token between two commas makes parseInt throw
                // NumberFormatException.
                parsedInterests.add(Integer.parseInt(untrimmedInterest));
            }
            return parsedInterests;
        }

        // Returned for a null or empty CSV; Collections.emptyList is immutable, so callers cannot
        // add to it.
        return Collections.emptyList();
    }

    public String getInterestsCSV() {
        return interestsCSV;
    }

    public void setInterestsCSV(final String interests) {
        this.interestsCSV = interests;
    }

    public boolean getIsBabyweltUser() {
        return isBabyweltUser;
    }

    public void setIsBabyweltUser(final boolean isBabyweltUser) {
        this.isBabyweltUser = isBabyweltUser;
    }

    /**
     * Convenient setter which also modifies interestsCSV
     *
     * @param interests list of interest IDs
     */
    public void setInterests(List<Integer> interests) {
        this.interests = interests;
        // Keeps the CSV in step with the list; for [3, 7] it becomes "3,7".
        interestsCSV = TextUtils.join(DELIMITER, interests);
    }
}
