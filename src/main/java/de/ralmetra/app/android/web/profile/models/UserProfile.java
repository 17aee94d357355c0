/*
 * Holds a user's profile as plain fields with getters and setters: personal data, dates, billing
 * addresses, children, savings figures, store, interests and Babywelt status. It satisfies
 * ContainsFeatureTogglesMap by exposing the features map through getFeatures.
 */
package de.ralmetra.app.android.web.profile.models;

import de.ralmetra.app.android.web.sharedmodels.AddressWebEntity;
import de.ralmetra.app.android.web.sharedmodels.ContainsFeatureTogglesMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserProfile implements ContainsFeatureTogglesMap {

    /**
     * Has no default value, so getFeatures returns null until setFeatures is called.
     */
    private Map<String, Boolean> features;
    private boolean adMe;
    private String firstName;
    private String lastName;
    private String email;
    private String zipCode;
    private String gender;
    /**
     * Neither date has a default, so each stays null until set.
     */
    private Date dayOfBirth;
    private Date babyweltExpiryDate;
    /**
     * Starts empty and has no setter. Callers add addresses to the list returned by
     * getBillingAddresses.
     */
    private List<AddressWebEntity> billingAddresses = new ArrayList<>();
    private String accountType;
    /**
     * Starts empty, but setChildren replaces the list outright and can set it to null.
     */
    private List<ChildWebEntity> children = new ArrayList<>();
    /**
     * Primitive fields default to 0.0 and 0 when never set.
     */
    private float amountSaved;
    private int redeemedCoupons;
    /**
     * The field is named isBabyweltUser, while its accessors are isBabyweltUser and
     * setBabyweltUser.
     */
    private boolean isBabyweltUser;
    private StoreWeb store;
    /**
     * Unlike children and billingAddresses, this list has no default and is null until
     * setInterests is called.
     */
    private List<Integer> interests;

    public String getAccountType() {
        return accountType;
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public Date getBabyweltExpiryDate() {
        return babyweltExpiryDate;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up in this profile.
     */
    public List<AddressWebEntity> getBillingAddresses() {
        return billingAddresses;
    }

    public List<ChildWebEntity> getChildren() {
        return children;
    }

    public Date getDayOfBirth() {
        return dayOfBirth;
    }

    public String getEmail() {
        return email;
    }

    /**
     * May be null, since the field is only filled through setFeatures.
     */
    @Override
    public Map<String, Boolean> getFeatures() {
        return features;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * May return null when no interests were set.
     */
    public List<Integer> getInterests() {
        return interests;
    }

    public String getLastName() {
        return lastName;
    }

    public int getRedeemedCoupons() {
        return redeemedCoupons;
    }

    public StoreWeb getStore() {
        return store;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isAdMe() {
        return adMe;
    }

    public boolean isBabyweltUser() {
        return isBabyweltUser;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAdMe(boolean adMe) {
        this.adMe = adMe;
    }

    public void setAmountSaved(float amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setBabyweltExpiryDate(Date babyweltExpiryDate) {
        this.babyweltExpiryDate = babyweltExpiryDate;
    }

    /**
     * The setter name drops the "is" prefix of the field.
     */
    public void setBabyweltUser(boolean babyweltUser) {
        isBabyweltUser = babyweltUser;
    }

    public void setChildren(List<ChildWebEntity> children) {
        this.children = children;
    }

    public void setDayOfBirth(Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeatures(Map<String, Boolean> features) {
        this.features = features;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInterests(List<Integer> interests) {
        this.interests = interests;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRedeemedCoupons(int redeemedCoupons) {
        this.redeemedCoupons = redeemedCoupons;
    }

    public void setStore(StoreWeb store) {
        this.store = store;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
