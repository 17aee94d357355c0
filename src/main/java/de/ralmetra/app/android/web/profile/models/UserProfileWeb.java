/*
 * Carries a user's profile in the shape used by the web layer: contact and personal details, the
 * chosen store, saving and coupon counters, interests, children, billing addresses and feature
 * toggles. It is a plain mutable bean whose getters return the stored references, so lists read
 * from it are the object's own lists. Through ContainsFeatureTogglesMap, code that needs only the
 * toggle map can read it without depending on the rest of the profile.
 * UserProfileWithAccountHashes adds the account hashes on top of this class.
 */
package de.ralmetra.app.android.web.profile.models;

import de.ralmetra.app.android.web.sharedmodels.AddressWebEntity;
import de.ralmetra.app.android.web.sharedmodels.ContainsFeatureTogglesMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserProfileWeb implements ContainsFeatureTogglesMap {

    private String email;

    private String accountType;

    private String firstName;

    private String lastName;

    private String gender;

    private String zipCode;

    private StoreWeb store;

    private Date dayOfBirth;

    /**
     * Both this float and redeemedCoupons below are primitives, so each reads 0 when it has never
     * been set.
     */
    private float amountSaved;

    private int redeemedCoupons;

    private boolean adMe;

    /**
     * The accessors for this flag differ from the field name: isBabyweltUser() reads it and
     * setBabyweltUser(boolean) writes it.
     */
    private boolean isBabyweltUser;

    /**
     * Unlike children and billingAddresses, this list has no initializer, so getInterests can
     * return null.
     */
    private List<Integer> interests;

    private List<ChildWebEntity> children = new ArrayList<>();

    /**
     * Starts as an empty list and has no setter, so it changes only through the list that
     * getBillingAddresses returns.
     */
    private List<AddressWebEntity> billingAddresses = new ArrayList<>();

    /**
     * Has no initializer and may be null, so callers that read toggles through getFeatures must
     * allow for a null map.
     */
    private Map<String, Boolean> features;

    private Date babyweltExpiryDate;

    public String getAccountType() {
        return accountType;
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public Date getBabyweltExpiryDate() {
        return babyweltExpiryDate;
    }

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

    public void setBabyweltUser(boolean babyweltUser) {
        isBabyweltUser = babyweltUser;
    }

    /**
     * Replaces the initial empty list, so passing null makes getChildren return null.
     */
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
