/*
 * Carries an ItemSelectionBottomSheet.Item through a Parcel. write stores an identity key and, the
 * first time an item is seen, its titleRes and then its id. read takes them back in the same order
 * and rebuilds the item through its two-argument constructor, so an instance repeated within one
 * parcel is written once and read back as one shared object.
 */
package de.ralmetra.app.android.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemSelectionBottomSheet$Item$$Parcelable implements Parcelable, ParcelWrapper<ItemSelectionBottomSheet.Item> {

    private ItemSelectionBottomSheet.Item item;

    public static final Parcelable.Creator<ItemSelectionBottomSheet$Item$$Parcelable> CREATOR
            = new Parcelable.Creator<ItemSelectionBottomSheet$Item$$Parcelable>() {
        public ItemSelectionBottomSheet$Item$$Parcelable createFromParcel(
                Parcel parcel) {
            // Every top-level read starts with an empty identity map, so identities only match
            // within a single parcel.
            return new ItemSelectionBottomSheet$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ItemSelectionBottomSheet$Item$$Parcelable[] newArray(
                int size) {
            return new ItemSelectionBottomSheet$Item$$Parcelable[size];
        }
    };

    public ItemSelectionBottomSheet$Item$$Parcelable(ItemSelectionBottomSheet.Item item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel,
                              int flags) {
        write(item, parcel, flags, new IdentityCollection());
    }
    public static void write(ItemSelectionBottomSheet.Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an item not written yet; a known item writes just its earlier key
        // and skips the fields.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            // Field order here must match read below: titleRes first, then id.
            parcel.writeInt(item.getTitleRes());
            parcel.writeInt(item.getId());
        }
    }

    @Override
    public ItemSelectionBottomSheet.Item getParcel() {
        return item;
    }

    public static ItemSelectionBottomSheet.Item read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the stored item. If that key is only reserved, the item is
        // still being built, so the reference cannot be resolved and reading stops with an
        // exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ItemSelectionBottomSheet.Item) identityMap.get(identity);
        }
        // Reserving the key before reading the fields is what lets a nested reference back to this
        // item be detected as a loop.
        int key = identityMap.reserve();
        int titleRes = parcel.readInt();
        int id = parcel.readInt();
        ItemSelectionBottomSheet.Item item = new ItemSelectionBottomSheet.Item(
                titleRes,
                id
        );
        identityMap.put(key, item);
        // Storing under the identity read from the parcel makes later references with that
        // identity resolve to this instance.
        identityMap.put(identity, item);
        return item;
    }
}
