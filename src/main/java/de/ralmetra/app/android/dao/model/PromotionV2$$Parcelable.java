/*
 * Flattens a PromotionV2 into an Android Parcel and rebuilds it from one, acting as the Parcelable
 * wrapper that Android passes between components. The parcel carries no field names, so the static
 * write and read methods must visit the fields in exactly the same order. Nested contents, images,
 * periods and EEG details are handed to their own wrappers' write and read along with the same
 * IdentityCollection. That shared collection maps each object to an integer key, so an instance
 * reached twice in one parcel is written once and referenced by key afterwards, and read returns
 * the same instance both times.
 */
package de.ralmetra.app.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromotionV2$$Parcelable implements Parcelable, ParcelWrapper<PromotionV2> {

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it.
     */
    private PromotionV2 promotionV2;

    public static final Creator<PromotionV2$$Parcelable> CREATOR = new Creator<PromotionV2$$Parcelable>() {
        @Override
        public PromotionV2$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh identity collection, so keys only mean something within
            // one parcel.
            return new PromotionV2$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PromotionV2$$Parcelable[] newArray(int size) {
            return new PromotionV2$$Parcelable[size];
        }
    };

    public PromotionV2$$Parcelable(PromotionV2 promotionV2) {
        this.promotionV2 = promotionV2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(promotionV2, parcel, flags, new IdentityCollection());
    }

    /**
     * A key is always written first. getKey returns -1 for an object not seen yet; such an object
     * is registered and its new key is written ahead of its fields. An object already seen gets
     * only its existing key, and its fields are skipped.
     */
    public static void write(PromotionV2 promotionV2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(promotionV2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(promotionV2));
            // Nullable boxed values use a marker int, -1 for null or 1 followed by the value. For
            // example, an average of 4.5 writes 1 then 4.5f, while a null average writes only -1;
            // read sees the negative marker and reads no float.
            if (promotionV2.getAverage() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(promotionV2.getAverage());
            }
            parcel.writeString(promotionV2.getBasicPrice());
            parcel.writeString(promotionV2.getBrand());
            parcel.writeString(promotionV2.getBrandImageUrl());
            parcel.writeString(promotionV2.getBrandUrl());
            parcel.writeString(promotionV2.getDescription());
            parcel.writeString(promotionV2.getEan());
            if (promotionV2.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(promotionV2.getId());
            }
            if (promotionV2.getIdeenwelt() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Booleans are stored as an int after the presence marker, 1 for true and 0 for
                // false.
                parcel.writeInt(promotionV2.getIdeenwelt() ? 1 : 0);
            }
            parcel.writeString(promotionV2.getImageUrl());
            parcel.writeString(promotionV2.getName());
            if (promotionV2.getNumberOfRatings() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(promotionV2.getNumberOfRatings());
            }
            PromotionV2.Origin origin = promotionV2.getOrigin();
            // The enum travels by its constant name, so read fails on a name that the reading
            // side's Origin does not declare.
            parcel.writeString(origin == null ? null : origin.name());
            parcel.writeString(promotionV2.getOriginalPrice());
            parcel.writeString(promotionV2.getPrice());
            parcel.writeString(promotionV2.getSize());
            if (promotionV2.getSuperSparTipp() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(promotionV2.getSuperSparTipp() ? 1 : 0);
            }
            // Lists write their size followed by each element, or -1 for null; two contents write
            // 2 followed by two records. getContents and getImages query through the DAO session
            // when their field is null, so a detached instance with a null list throws
            // DaoException here.
            if (promotionV2.getContents() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(promotionV2.getContents().size());
                for (PromotionContent promotionContent : promotionV2.getContents()) {
                    PromotionContent$$Parcelable.write(promotionContent, parcel, flags, identityMap);
                }
            }
            if (promotionV2.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(promotionV2.getImages().size());
                for (PromotionImage promotionImage : promotionV2.getImages()) {
                    PromotionImage$$Parcelable.write(promotionImage, parcel, flags, identityMap);
                }
            }
            parcel.writeString(promotionV2.getEegImageRightUrl());
            parcel.writeString(promotionV2.getEegImageDetailsUrl());
            if (promotionV2.getPromotionPeriods() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(promotionV2.getPromotionPeriods().size());
                for (PromotionPeriodV2 promotionPeriodV2 : promotionV2.getPromotionPeriods()) {
                    PromotionPeriodV2$$Parcelable.write(promotionPeriodV2, parcel, flags, identityMap);
                }
            }
            parcel.writeString(promotionV2.getEegDataSheetUrl());
            // getEegDetails builds a details object from the URL fields when none is set, so this
            // value is written as an object even when all four URLs are null.
            EEGDetails$$Parcelable.write(promotionV2.getEegDetails(), parcel, flags, identityMap);
            parcel.writeString(promotionV2.getEegImageLeftUrl());
        }
    }

    /**
     * Reverses write, reading in the same order. A key already in the collection returns the
     * earlier instance. A key that is only reserved means this object is still being built further
     * up the call chain and its constructor has not returned, so the loop cannot be resolved and
     * an exception is thrown.
     */
    public static PromotionV2 read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PromotionV2) identityMap.get(identity);
        }
        // Reserving a slot marks this promotion as in progress while the constructor arguments,
        // including the contents list, are read. A content that points back to this promotion
        // therefore hits the reserved check above.
        int key = identityMap.reserve();
        Float average;
        if (parcel.readInt() < 0) {
            average = null;
        } else {
            average = parcel.readFloat();
        }
        String basicPrice = parcel.readString();
        String brand = parcel.readString();
        String brandImageUrl = parcel.readString();
        String brandUrl = parcel.readString();
        String description = parcel.readString();
        String ean = parcel.readString();
        Long id;
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = parcel.readLong();
        }
        Boolean ideenwelt;
        if (parcel.readInt() < 0) {
            ideenwelt = null;
        } else {
            ideenwelt = parcel.readInt() == 1;
        }
        String imageUrl = parcel.readString();
        String name = parcel.readString();
        Integer numRatings;
        if (parcel.readInt() < 0) {
            numRatings = null;
        } else {
            numRatings = parcel.readInt();
        }
        String originName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name Origin lacks; a null name stays
        // null.
        PromotionV2.Origin origin = originName == null ? null : Enum.valueOf(PromotionV2.Origin.class, originName);
        String originPrice = parcel.readString();
        String price = parcel.readString();
        String size = parcel.readString();
        Boolean sspTip;
        if (parcel.readInt() < 0) {
            sspTip = null;
        } else {
            sspTip = parcel.readInt() == 1;
        }
        int arraySize = parcel.readInt();
        ArrayList<PromotionContent> contents;
        if (arraySize < 0) {
            contents = null;
        } else {
            contents = new ArrayList<>(arraySize);
            for (int index = 0; index < arraySize; index++) {
                contents.add(PromotionContent$$Parcelable.read(parcel, identityMap));
            }
        }
        // Arguments are positional and must match the @ParcelConstructor signature. Images,
        // periods and EEG data are not constructor parameters, so they are applied through setters
        // below.
        PromotionV2 promotionV2 = new PromotionV2(average, basicPrice, brand, brandImageUrl, brandUrl, description, ean, id, ideenwelt, imageUrl, name, numRatings, origin, originPrice, price, size, sspTip, contents);
        // Registering the built instance before reading images and periods lets those children
        // resolve a back reference to this promotion instead of failing on the reservation.
        identityMap.put(key, promotionV2);
        int imagesSize = parcel.readInt();
        ArrayList<PromotionImage> images;
        if (imagesSize < 0) {
            images = null;
        } else {
            images = new ArrayList<>(imagesSize);
            for (int index = 0; index < imagesSize; index++) {
                images.add(PromotionImage$$Parcelable.read(parcel, identityMap));
            }
        }
        promotionV2.setImages(images);
        promotionV2.setEegImageRightUrl(parcel.readString());
        promotionV2.setEegImageDetailsUrl(parcel.readString());
        int promoPeriodSize = parcel.readInt();
        ArrayList<PromotionPeriodV2> promotionPeriods;
        if (promoPeriodSize < 0) {
            promotionPeriods = null;
        } else {
            promotionPeriods = new ArrayList<>(promoPeriodSize);
            for (int index = 0; index < promoPeriodSize; index++) {
                promotionPeriods.add(PromotionPeriodV2$$Parcelable.read(parcel, identityMap));
            }
        }
        promotionV2.setPromotionPeriods(promotionPeriods);
        promotionV2.setEegDataSheetUrl(parcel.readString());
        // setEegDetails copies all four EEG URL fields from the details object, so the right,
        // details and data sheet URLs read earlier end up as the values the details hold; only the
        // left URL is set after it. setEegDetails dereferences its argument, so this step needs a
        // non-null result.
        promotionV2.setEegDetails(EEGDetails$$Parcelable.read(parcel, identityMap));
        promotionV2.setEegImageLeftUrl(parcel.readString());
        identityMap.put(identity, promotionV2);
        return promotionV2;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public PromotionV2 getParcel() {
        return promotionV2;
    }
}
