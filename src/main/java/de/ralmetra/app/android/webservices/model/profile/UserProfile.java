/*
 * Carries a user's profile data: names, email, gender, birth date and zip code, account type,
 * saved amount and redeemed coupon count, the babywelt flag with its expiry date, billing
 * addresses, children, interests, a store and a map of feature toggles exposed through
 * ContainsFeatureTogglesMap. Every getter returns the stored reference, so changing a returned
 * list or map changes the profile itself. The setters store their arguments without any checks.
 */
package de.ralmetra.app.android.webservices.model.profile;

import de.ralmetra.app.android.webservices.model.Address;
import de.ralmetra.app.android.webservices.model.ContainsFeatureTogglesMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserProfile implements ContainsFeatureTogglesMap {

    private String accountType;

    private boolean adMe;

    /**
     * Primitive like adMe, redeemedCoupons and isBabyweltUser, so it reads 0.0 until set rather
     * than null.
     */
    private float amountSaved;

    private Date babyweltExpiryDate;

    /**
     * Starts empty and has no setter, so it changes only through the list getBillingAddresses
     * returns.
     */
    private List<Address> billingAddresses = new ArrayList<>();

    /**
     * Starts empty, but setChildren replaces the list and can set it to null.
     */
    private List<Child> children = new ArrayList<>();

    private Date dayOfBirth;

    private String email;

    /**
     * Unlike the two lists, this map and interests start null, so callers must check before
     * reading from them.
     */
    private Map<String, Boolean> features;

    private String firstName;

    /**
     * Kept as a raw string here, whereas Child converts its gender through Gender.
     */
    private String gender;

    private List<Integer> interests;

    private boolean isBabyweltUser;

    private String lastName;

    private int redeemedCoupons;

    private Store store;

    private String zipCode;

    // Getters

    public String getAccountType() {
        return accountType;
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public Date getBabyweltExpiryDate() {
        return babyweltExpiryDate;
    }

    public List<Address> getBillingAddresses() {
        return billingAddresses;
    }

    public List<Child> getChildren() {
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

    public Store getStore() {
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

    // Setters

    public void setAccountType( final String accountType ) {
        this.accountType = accountType;
    }

    public void setAdMe( final boolean adMe ) {
        this.adMe = adMe;
    }

    public void setAmountSaved( final float amountSaved ) {
        this.amountSaved = amountSaved;
    }

    public void setBabyweltExpiryDate( final Date babyweltExpiryDate ) {
        this.babyweltExpiryDate = babyweltExpiryDate;
    }

    public void setBabyweltUser( final boolean babyweltUser ) {
        isBabyweltUser = babyweltUser;
    }

    public void setChildren( final List<Child> children ) {
        this.children = children;
    }

    /**
     * The parameter is named birthday but fills dayOfBirth.
     */
    public void setDayOfBirth( final Date birthday ) {
        this.dayOfBirth = birthday;
    }

    public void setEmail( final String email ) {
        this.email = email;
    }

    public void setFeatures( final Map<String, Boolean> features ) {
        this.features = features;
    }

    public void setFirstName( final String firstName ) {
        this.firstName = firstName;
    }

    public void setGender( final String gender ) {
        this.gender = gender;
    }

    public void setInterests( final List<Integer> interests ) {
        this.interests = interests;
    }

    public void setLastName( final String lastName ) {
        this.lastName = lastName;
    }

    public void setRedeemedCoupons( final int redeemedCoupons ) {
        this.redeemedCoupons = redeemedCoupons;
    }

    public void setStore( final Store store ) {
        this.store = store;
    }

    public void setZipCode( final String zipCode ) {
        this.zipCode = zipCode;
    }
}
