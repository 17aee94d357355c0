/*
 * Lets a ContentType travel through an Android Parcel by way of the Parceler runtime. write
 * records the value in an IdentityCollection and emits its key, adding the enum name only the
 * first time that value is seen. read mirrors this: it reads the key first and reads a name only
 * for a new key. The int-then-string order must match on both sides, or later reads fall out of
 * step.
 */
package de.ralmetra.app.android.business.persistence.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class ContentType$$Parcelable
        implements Parcelable, ParcelWrapper<de.ralmetra.app.android.business.persistence.content.ContentType>
{
    private ContentType contentType;

    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel1, int flags){
        write(contentType, parcel1, flags, new IdentityCollection());
    }
    
    public ContentType getParcel() {
        return contentType;
    }
    
    public static final Parcelable.Creator<ContentType$$Parcelable> CREATOR = new Parcelable.Creator<ContentType$$Parcelable>(){
        public ContentType$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ContentType$$Parcelable(ContentType$$Parcelable.read(parcel, new IdentityCollection()));
        }
        
        public ContentType$$Parcelable[] newArray(int size) {
            return new ContentType$$Parcelable[size];
        }
    };
    
    public ContentType$$Parcelable(ContentType type) {
        contentType = type;
    }

    /**
     * A known key returns the earlier result. A key that is still reserved means the object is
     * already being read, so reading stops with an exception.
     */
    public static ContentType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContentType) identityMap.get(identity);
        }
        String name = parcel.readString();
        ContentType type;
        if (name == null) {
            type = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException if the parcel holds a name that is no
            // longer among the constants, for example after a rename.
            type = Enum.valueOf(ContentType.class, name);
        }
        identityMap.put(identity, type);
        return type;
    }

    /**
     * Example: writing GUIDE twice with the same identity map emits key k and the name "GUIDE" the
     * first time, then only k the second time. A null type also gets a key and is written with a
     * null name.
     */
    public static void write(ContentType type, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(type);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(type));
            parcel.writeString(type == null ? null : type.name());
        }
    }
}
