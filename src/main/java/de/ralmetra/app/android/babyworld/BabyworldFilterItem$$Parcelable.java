/*
 * Parceler wrapper that writes and reads a BabyworldFilterItem to and from an Android Parcel. An
 * IdentityCollection tracks each instance, so an instance already seen is written as its identity
 * number alone. Read mirrors write field for field. The first four values feed the constructor in
 * the order textId, icon, filter id and amount, and the remaining four are applied through
 * package-helper setters. Both sides must keep exactly the same order, or every later value is
 * read into the wrong field.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.filter.FilterItem$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BabyworldFilterItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.babyworld.BabyworldFilterItem>
{

    private de.ralmetra.app.android.babyworld.BabyworldFilterItem babyworldFilterItem;

    public BabyworldFilterItem$$Parcelable(de.ralmetra.app.android.babyworld.BabyworldFilterItem item) {
        babyworldFilterItem = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so sharing is tracked only within one
        // call.
        write(babyworldFilterItem, parcel, flags, new IdentityCollection());
    }

    public static void write(de.ralmetra.app.android.babyworld.BabyworldFilterItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(item);
        // For a repeat instance, only its identity goes out, and read resolves it from the map.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the identity number, which is written before the fields so read can
            // register the object under it.
            parcel .writeInt(identityMap .put(item));
            parcel .writeInt(item.textId);
            parcel .writeInt(FilterItem$$PackageHelper.getIconRes(item));
            parcel .writeString(FilterItem$$PackageHelper.getFilterId(item));
            parcel .writeInt(item.amountOfItems);
            parcel .writeInt(FilterItem$$PackageHelper.getIconResActive(item));
            parcel .writeInt(FilterItem$$PackageHelper.getViewId(item));
            parcel .writeInt((FilterItem$$PackageHelper.isDefaultFilter(item))?1:0);
            parcel .writeString(FilterItem$$PackageHelper.getText(item));
        }
    }

    public static de.ralmetra.app.android.babyworld.BabyworldFilterItem read(Parcel parcel, IdentityCollection identityMap) {
        BabyworldFilterItem result;
        int identity = parcel .readInt();
        // A known identity means the item was already read in this pass, so the cached instance is
        // returned.
        if (identityMap .containsKey(identity)) {
            // A reserved but unfilled slot means the instance refers back to itself while still
            // being built, and deserialization stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BabyworldFilterItem) identityMap .get(identity));
        } else {
            // The key is reserved before construction so that such self-references are caught.
            int key = identityMap .reserve();
            // Java evaluates the arguments left to right, so they consume the parcel in the same
            // order write used.
            BabyworldFilterItem filterItem = new BabyworldFilterItem(parcel .readInt(), parcel .readInt(), parcel .readString(), parcel .readInt());
            identityMap .put(key, filterItem);
            FilterItem$$PackageHelper.setIconResActive(filterItem, parcel .readInt());
            FilterItem$$PackageHelper.setViewId(filterItem, parcel .readInt());
            FilterItem$$PackageHelper.setDefaultFilter(filterItem, (parcel .readInt())==1);
            FilterItem$$PackageHelper.setText(filterItem, parcel .readString());
            result = filterItem;
            // Also registers the object under the identity read from the parcel so that later
            // back-references resolve.
            identityMap .put(identity, result);
        }
        return result;
    }

    @Override
    public BabyworldFilterItem getParcel() {
        return babyworldFilterItem;
    }

    public final static Parcelable.Creator<BabyworldFilterItem$$Parcelable> CREATOR = new Creator<BabyworldFilterItem$$Parcelable>() {


        @Override
        public BabyworldFilterItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh identity map, matching writeToParcel.
            return new BabyworldFilterItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BabyworldFilterItem$$Parcelable[] newArray(int size) {
            return new BabyworldFilterItem$$Parcelable[size];
        }
    }
    ;
}
