/*
 * Holds everything the user enters during registration, plus splash data, and notifies registered
 * ChangedListeners synchronously from the setters. The setters for first name, second name, mail,
 * password, gender, birth date and zip fire the listeners. Interests, splash data, password
 * visibility, expiry date and tracked position change silently.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.splash.SplashData;
import de.ralmetra.app.android.ui.shared.ChangedListener;
import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Data to be displayed in the
 * {@link RegistrationActivity}.
 **/
@Parcel
public class RegistrationDisplayModel {

    /**
     * Initialised by the field initializer, so every instance starts with an empty list, including
     * models rebuilt by the parcel reader. The generated parcel code never writes it.
     */
    @Transient
    private List<ChangedListener> changedListeners = new ArrayList<>();

    private SplashData splashData;
    private String firstName = "";
    private String mail = "";
    private String secondName = "";
    private Date dayOfBirth;
    private String zip = "";
    private List<Integer> interests;
    private NewsletterInterests newsletterInterests = new NewsletterInterests();
    private String password = "";
    /**
     * Kept as Gender's string value rather than the enum; getGender converts it back with
     * Gender.byString.
     */
    private String gender;

    private boolean passwordVisible = false;

    /**
     * Tracked position, -1 until set.
     */
    private int trackedPosition = -1;
    private Date babyweltExpiryDate;

    /**
     * Package-private; a new model starts with FEMALE selected until setGender is called.
     */
    RegistrationDisplayModel() {
        gender = Gender.FEMALE.getValue();
    }

    private void fireChangedListener() {
        // Notifies each listener in the order it was added, on the thread that called the setter.
        for (ChangedListener changedListener : changedListeners) {
            changedListener.onChanged();
        }
    }

    public void addChangedListener(ChangedListener changedListener) {
        changedListeners.add(changedListener);
    }

    public Date getBabyweltExpiryDate() {
        return babyweltExpiryDate;
    }

    Date getDayOfBirth() {
        return dayOfBirth;
    }

    String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return Gender.byString(gender);
    }

    List<Integer> getInterests() {
        return interests;
    }

    public String getMail() {
        return mail;
    }

    /**
     * Returns the live object, so changes to it, such as the parcel reader setting its flags, act
     * on this model directly.
     */
    NewsletterInterests getNewsletterInterests() {
        return newsletterInterests;
    }

    public String getPassword() {
        return password;
    }

    String getSecondName() {
        return secondName;
    }

    public SplashData getSplashData() {
        return splashData;
    }

    int getTrackedPosition() {
        return trackedPosition;
    }

    String getZip() {
        return zip;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public void removeChangedListener(ChangedListener changedListener) {
        // ArrayList.remove matches by equals and removes one occurrence, so callers pass the same
        // listener instance they added.
        changedListeners.remove(changedListener);
    }

    public void setBabyweltExpiryDate(Date babyweltExpiryDate) {
        this.babyweltExpiryDate = babyweltExpiryDate;
    }

    void setDayOfBirth(Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
        fireChangedListener();
    }

    void setFirstName(String firstName) {
        this.firstName = firstName;
        fireChangedListener();
    }

    /**
     * Requires a non-null Gender, since its value is read immediately.
     */
    public void setGender(Gender gender) {
        this.gender = gender.getValue();
        fireChangedListener();
    }

    void setInterests(List<Integer> interests) {
        this.interests = interests;
    }

    public void setMail(String mail) {
        this.mail = mail;
        fireChangedListener();
    }

    public void setPassword(String password) {
        this.password = password;
        fireChangedListener();
    }

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
    }

    void setSecondName(String secondName) {
        this.secondName = secondName;
        fireChangedListener();
    }

    public void setSplashData(SplashData splashData) {
        this.splashData = splashData;
    }

    void setTrackedPosition(int trackedPosition) {
        this.trackedPosition = trackedPosition;
    }

    void setZip(String zip) {
        this.zip = zip;
        fireChangedListener();
    }
}
