/*
 * Immutable holder for a user's first and last name, interest ids, email, gender and an expiry
 * date, each of which may be null. fromUserProfile fills it from a stored UserProfileEntity. The
 * @Parcel annotation lets Parceler carry it between screens: the wrapper writes the fields through
 * the getters and rebuilds the object through the @ParcelConstructor constructor.
 */
package de.ralmetra.app.android.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * The parcel wrapper relies on these getters and on the constructor's parameter order. Adding or
 * reordering a field means both must be kept in step with it.
 */
@Parcel
public class PrefillUserInfo {

    @Nullable private final String firstName;
    @Nullable private final String lastName;
    /**
     * The list reference is stored and returned as given, so changes to the caller's list show
     * through here. Entries may be null; the parcel wrapper writes a flag for each one.
     */
    @Nullable private final List<Integer> interests;
    @Nullable private final String email;
    @Nullable private final String gender;
    @Nullable private final Date babyweltExpiryDate;

    /**
     * Used by fromUserProfile and by the parcel reader. It takes every value as is, nulls
     * included, and checks nothing.
     */
    @ParcelConstructor
    protected PrefillUserInfo(@Nullable String firstName,
                              @Nullable String lastName,
                              @Nullable List<Integer> interests,
                              @Nullable String email,
                              @Nullable String gender,
                              @Nullable Date babyweltExpiryDate) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.interests = interests;
        this.email = email;
        this.gender = gender;
        this.babyweltExpiryDate = babyweltExpiryDate;
    }

    @NonNull
    public static PrefillUserInfo fromUserProfile(@NonNull UserProfileEntity userProfile) {
        // Each value is copied one to one from the entity without validation, so nulls in the
        // entity stay null here.
        return new PrefillUserInfo(
                userProfile.getFirstName(),
                userProfile.getLastName(),
                userProfile.getInterests(),
                userProfile.getEmail(),
                userProfile.getGender(),
                userProfile.getBabyweltExpiryDate()
        );
    }

    @Nullable
    public Date getBabyweltExpiryDate() {
        return babyweltExpiryDate;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getGender() {
        return gender;
    }

    @Nullable
    public List<Integer> getInterests() {
        return interests;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }
}
