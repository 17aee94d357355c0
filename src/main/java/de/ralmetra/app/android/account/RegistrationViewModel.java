/*
 * Holds the state of the registration form on top of LoginMailViewModel. Setters for values shown
 * in the form (birthday, first and second name, gender, zip) call the inherited
 * fireChangedListener. The setters for birthdayDialogShown, interests and trackedPosition change
 * their value without notifying. Text fields start as empty strings rather than null. Parceler
 * serializes the class through RegistrationViewModel$$Parcelable.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.login.LoginMailViewModel;
import de.ralmetra.app.android.webservices.model.NewsletterInterests;
import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RegistrationViewModel extends LoginMailViewModel {

    private boolean birthdayDialogShown;
    private Date dayOfBirth;
    private String firstName = "";
    private Gender gender;
    /**
     * No default value, so this stays null until setInterests is called.
     */
    private List<Integer> interests;
    /**
     * Created at construction and with no setter, so its getter never returns null.
     */
    private NewsletterInterests newsletterInterests = new NewsletterInterests();
    private String secondName = "";
    /**
     * -1 is the value before any position has been tracked.
     */
    private int trackedPosition = -1;
    private String zip = "";

    /**
     * The package-private no-argument constructor is what RegistrationViewModel$$Parcelable.read
     * uses to build an instance.
     */
    RegistrationViewModel() {
    }

    Date getDayOfBirth() {
        return dayOfBirth;
    }

    String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    List<Integer> getInterests() {
        return interests;
    }

    NewsletterInterests getNewsletterInterests() {
        return newsletterInterests;
    }

    String getSecondName() {
        return secondName;
    }

    int getTrackedPosition() {
        return trackedPosition;
    }

    String getZip() {
        return zip;
    }

    boolean isBirthdayDialogShown() {
        return birthdayDialogShown;
    }

    void setBirthdayDialogShown(boolean birthdayDialogShown) {
        this.birthdayDialogShown = birthdayDialogShown;
    }

    void setDayOfBirth(Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;

        // A new date notifies listeners, even when it equals the old one.
        fireChangedListener();
    }

    void setFirstName(String firstName) {
        this.firstName = firstName;

        fireChangedListener();
    }

    public void setGender(Gender gender) {
        this.gender = gender;

        fireChangedListener();
    }

    void setInterests(List<Integer> interests) {
        // Unlike the form field setters, this does not notify listeners.
        this.interests = interests;
    }

    void setSecondName(String secondName) {
        this.secondName = secondName;

        fireChangedListener();
    }

    void setTrackedPosition(int trackedPosition) {
        // Stored without notifying listeners.
        this.trackedPosition = trackedPosition;
    }

    void setZip(String zip) {
        this.zip = zip;

        fireChangedListener();
    }
}
