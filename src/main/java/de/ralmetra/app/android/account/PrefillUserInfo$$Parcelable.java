/*
 * Moves a PrefillUserInfo into and out of an Android Parcel so it can be carried in Intents and
 * Bundles. writeToParcel and CREATOR both hand off to the static write and read methods. Each pass
 * gets a new IdentityCollection, so an instance met a second time is written as its id alone and
 * read back as the same object. Fields go out and come back in one fixed order: first name, last
 * name, interests, email, gender, expiry date. write and read must therefore always change
 * together.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.account.PrefillUserInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrefillUserInfo$$Parcelable
        implements Parcelable, ParcelWrapper<PrefillUserInfo>
{

    /**
     * The wrapped instance: the one writeToParcel writes and getParcel returns.
     */
    private PrefillUserInfo prefillUserInfo$$0;

    public static final Creator<PrefillUserInfo$$Parcelable> CREATOR = new Creator<PrefillUserInfo$$Parcelable>() {
        @Override
        public PrefillUserInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per parcel means ids only mean something inside a single
            // parcel.
            return new PrefillUserInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public PrefillUserInfo$$Parcelable[] newArray(int size) {
            return new PrefillUserInfo$$Parcelable[size];
        }
    };

    public PrefillUserInfo$$Parcelable(
            PrefillUserInfo prefillUserInfo$$2)
    {
        prefillUserInfo$$0 = prefillUserInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A new IdentityCollection here as well, so ids restart for every parcel that is written.
        write(prefillUserInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PrefillUserInfo prefillUserInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0)
    {
        // A key other than -1 means this object was already written in this pass, so only its id
        // goes out and the reader resolves it to the instance it already built.
        int id$$0 = identityCollection$$0.getKey(prefillUserInfo$$1);
        if (id$$0 != -1) {
            parcel$$1.writeInt(id$$0);
        } else {
            // put registers the object and returns its new id, which is written ahead of the
            // fields. The reader can then reserve that id before it reads them.
            parcel$$1.writeInt(identityCollection$$0.put(prefillUserInfo$$1));
            parcel$$1.writeString(prefillUserInfo$$1.getFirstName());
            parcel$$1.writeString(prefillUserInfo$$1.getLastName());
            // Interests encoding: -1 for a null list, otherwise the size, then for each element a
            // flag and, only when the flag is 1, the value. For example, [3, null] is written as
            // 2, 1, 3, -1.
            if (prefillUserInfo$$1.getInterests() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(prefillUserInfo$$1.getInterests().size());
                for (Integer int$$0 : prefillUserInfo$$1.getInterests()) {
                    if (int$$0 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(int$$0);
                    }
                }
            }
            parcel$$1.writeString(prefillUserInfo$$1.getEmail());
            parcel$$1.writeString(prefillUserInfo$$1.getGender());
            // The Date goes through Java serialization and is read back with readSerializable and
            // a cast.
            parcel$$1.writeSerializable(prefillUserInfo$$1.getBabyweltExpiryDate());
        }
    }

    public static PrefillUserInfo read(Parcel parcel$$2, IdentityCollection identityCollection$$1)
    {
        int id$$1 = parcel$$2.readInt();
        // A known id either points to a finished object, which is returned as is, or to one still
        // reserved. A reserved id means the object refers to itself while it is being built, which
        // the all-fields constructor cannot satisfy, so reading stops with an exception.
        if (identityCollection$$1.containsKey(id$$1)) {
            if (identityCollection$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PrefillUserInfo) identityCollection$$1.get(id$$1);
        }
        // The slot is reserved before the fields are read, so a nested reference back to this
        // object is caught by the check above.
        int id2$$1 = identityCollection$$1.reserve();
        String string0$$1 = parcel$$2.readString();
        String string1$$1 = parcel$$2.readString();
        int count$$1 = parcel$$2.readInt();
        List list0$$0 = null;
        // A count of -1, written for a null list, leaves the list null. A count of 0 gives an
        // empty list.
        if (count$$1 >= 0) {
            list0$$0 = new ArrayList(count$$1);
            for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                // The flag is read first, and a second int is read only when the flag is not
                // negative. Flags 1, 3 give 3; a flag of -1 gives null and reads nothing more.
                Integer integer$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
                list0$$0.add(integer$$0);
            }
        }
        String string2$$1 = parcel$$2.readString();
        String string3$$1 = parcel$$2.readString();
        Date date0$$0 = (Date)parcel$$2.readSerializable();
        // Arguments are passed in the same order the fields were written.
        PrefillUserInfo prefillUserInfo0$$1 = new PrefillUserInfo(string0$$1, string1$$1, list0$$0, string2$$1, string3$$1, date0$$0);
        // The object is stored under both the reserved id and the id read from the parcel, so
        // later references to either one resolve to it.
        identityCollection$$1.put(id2$$1, prefillUserInfo0$$1);
        identityCollection$$1.put(id$$1, prefillUserInfo0$$1);
        return prefillUserInfo0$$1;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public PrefillUserInfo getParcel() {
        return prefillUserInfo$$0;
    }

}
