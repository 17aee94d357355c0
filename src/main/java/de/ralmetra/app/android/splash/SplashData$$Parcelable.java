/*
 * Parceler wrapper that writes and reads a SplashData, whose only content is its deep-link Uri,
 * through an IdentityCollection, so an instance already handled in the same pass is stored as a
 * key instead of again.
 */
package de.ralmetra.app.android.splash;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SplashData$$Parcelable implements Parcelable, ParcelWrapper<SplashData>  {

    private SplashData splashData;

    public SplashData$$Parcelable(SplashData wrappedData) {
        splashData = wrappedData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(splashData, parcel, flags, new IdentityCollection());
    }

    /**
     * If data was already written with this identityMap, only its key is written; otherwise a new
     * key goes first, then the Uri. writeToParcel passes a fresh map on each call, so this sharing
     * happens only when callers reuse one map.
     */
    public static void write(SplashData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(data));
            parcel.writeParcelable(data.getDeepLinkData(), flags);
        }
    }

    public static final Parcelable.Creator<SplashData$$Parcelable> CREATOR = new Parcelable.Creator<SplashData$$Parcelable>() {
        public SplashData$$Parcelable createFromParcel(Parcel parcel) {
            return new SplashData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SplashData$$Parcelable[] newArray(int size) {
            return new SplashData$$Parcelable[size];
        }
    };

    public static SplashData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means this instance is still being read,
            // so reading it again would loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SplashData) identityMap.get(identity);
        }

        // The reserved key holds the new object while its Uri is read; the object is then also
        // stored under the key read from the parcel, so later references to it return the same
        // instance.
        int reservedKey = identityMap.reserve();
        SplashData data = new SplashData();
        identityMap.put(reservedKey, data);
        data.setDeepLinkData((Uri) parcel.readParcelable(SplashData$$Parcelable.class.getClassLoader()));
        identityMap.put(identity, data);
        return data;
    }

    @Override
    public SplashData getParcel() {
        return splashData;
    }

    @Override
    public int describeContents() {
        // Zero, because the wrapper carries no file descriptors.
        return 0;
    }
}
