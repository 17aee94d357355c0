/*
 * Writes a filled-in registration model through its generated Parcelable wrapper, reads it back
 * from the same Parcel, and checks the entered fields.
 */
package de.ralmetra.app.android.account;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registration form's entries survive the saved state of a recreated screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationDisplayModelParcelTest {

    @Test
    public void enteredNamesZipBirthDateAndInterestsComeBackFromTheParcel() {
        RegistrationDisplayModel model = new RegistrationDisplayModel();
        model.setFirstName("Anna");
        model.setSecondName("Berg");
        model.setZip("10115");
        model.setDayOfBirth(new Date(0));
        model.setInterests(Arrays.asList(2, 5));
        model.getNewsletterInterests().setFamily(true);

        Parcel parcel = Parcel.obtain();
        new RegistrationDisplayModel$$Parcelable(model).writeToParcel(parcel, 0);
        // The write leaves the position at the end of the data, so it must be rewound to 0 before
        // createFromParcel reads.
        parcel.setDataPosition(0);
        RegistrationDisplayModel restored = RegistrationDisplayModel$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        // Returns the Parcel to its pool once the model has been read out.
        parcel.recycle();

        // All restored fields are joined into one string, so a single failure shows every value at
        // once. The date compares through toString, formatted the same way on both sides.
        assertEquals("Anna Berg 10115 " + new Date(0) + " [2, 5] true",
                restored.getFirstName() + " " + restored.getSecondName() + " " + restored.getZip() + " "
                        + restored.getDayOfBirth() + " " + restored.getInterests() + " " + restored.getNewsletterInterests().isFamily());
    }
}
