/*
 * Flattens a CouponDisplayModel into an Android Parcel and rebuilds it, in the form the Parceler
 * library expects of a wrapper. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write or read. Those two methods must visit the
 * fields in exactly the same order, because a Parcel carries no field names. Each model is
 * preceded by an integer index, and an index seen before stands for an instance already handled,
 * so a repeated reference costs one int. Nulls are encoded per kind: enums as a null name string,
 * lists with a size of -1, and list integers with a -1 flag.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.business.coupon.LotteryType;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.coupon.CouponType;
import de.ralmetra.app.android.ui.shared.Visibility;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Android Parcelable holding one model; getParcel hands the wrapped model back, whether it came
 * from the constructor or from createFromParcel.
 */
public class CouponDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.ui.coupon.CouponDisplayModel> {
    private de.ralmetra.app.android.ui.coupon.CouponDisplayModel couponDisplayModel;
    public static final Creator<CouponDisplayModel$$Parcelable> CREATOR = new Creator<CouponDisplayModel$$Parcelable>() {
        @Override
        public CouponDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so the indices found in the
            // parcel are resolved only against instances restored by this call.
            return new CouponDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponDisplayModel$$Parcelable[] newArray(int size) {
            return new CouponDisplayModel$$Parcelable[size];
        }
    };

    public CouponDisplayModel$$Parcelable(de.ralmetra.app.android.ui.coupon.CouponDisplayModel model) {
        couponDisplayModel = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means shared instances are only detected within this
        // one write, matching the fresh collection the CREATOR uses when reading.
        write(couponDisplayModel, parcel, flags, new IdentityCollection());
    }

    /**
     * The collection records every instance written so far in this pass. read must meet the same
     * sequence of indices for its back-references to line up.
     */
    public static void write(de.ralmetra.app.android.ui.coupon.CouponDisplayModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet written in this pass.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Back-reference: only the earlier index is written and no fields follow, so read
            // returns the instance it already rebuilt for that index.
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its index, which is written first so read can
            // reserve a slot before reading fields. From here on every field is written in a fixed
            // order that read repeats one to one. Adding, removing or reordering a field on one
            // side only shifts every later value.
            parcel.writeInt(identityMap.put(model));
            // Dates go through Java serialization; a null Date is written and read back as null.
            parcel.writeSerializable(model.showFrom);
            parcel.writeString(model.rebateExplanationFirstNormalization);
            parcel.writeString(model.descriptionFirstNormalization);
            parcel.writeString(model.couponId);
            parcel.writeString(model.productName);
            parcel.writeSerializable(model.loadedAt);
            parcel.writeString(model.brandNameSecondNormalization);
            // Booleans become 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.redeemableAtPos ? 1 : 0);
            parcel.writeInt(model.scanned ? 1 : 0);
            parcel.writeString(model.descriptionSecondNormalization);
            parcel.writeString(model.titleFirstNormalization);
            parcel.writeInt(model.isBabyworldCoupon ? 1 : 0);
            parcel.writeInt(model.isShortValidityText ? 1 : 0);
            parcel.writeString(model.productImageUrl);
            parcel.writeString(model.brandName);
            parcel.writeString(model.rebateExplanationSecondNormalization);
            parcel.writeString(model.searchTexts);
            parcel.writeString(model.campaignId);
            parcel.writeInt(model.isRunningOut ? 1 : 0);
            parcel.writeString(model.brandNameFirstNormalization);
            parcel.writeLong(model.priority);
            // Enums travel as their constant name, or null when unset. read turns the name back
            // with Enum.valueOf, which throws IllegalArgumentException for a name that matches no
            // constant.
            parcel.writeString(model.lotteryType == null ? null : model.lotteryType.name());
            parcel.writeInt(model.isRedeemed ? 1 : 0);
            parcel.writeInt(model.isInWallet ? 1 : 0);
            // The preview state writes itself through its own Parcelable implementation, with the
            // same flags.
            parcel.writeParcelable(model.previewState, flags);
            parcel.writeString(model.subtitle);
            parcel.writeString(model.rebateText);
            parcel.writeString(model.legalNote);
            parcel.writeString(model.biocideAbsentVisibility == null ? null : model.biocideAbsentVisibility.name());
            parcel.writeString(model.titleSecondNormalization);
            parcel.writeString(model.validityTextMode == null ? null : model.validityTextMode.name());
            parcel.writeString(model.description);
            parcel.writeString(model.personalMessage);
            parcel.writeString(model.title);
            // Lists are written as a size followed by each element, and -1 stands for a null list
            // so it differs from an empty one. Example: ["a", "b"] writes 2, "a", "b"; null writes
            // just -1.
            if (model.products == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.products.size());
                for (String product : model.products) {
                    parcel.writeString(product);
                }
            }
            parcel.writeString(model.ean);
            parcel.writeInt(model.redeemableOnline ? 1 : 0);
            parcel.writeString(model.couponType == null ? null : model.couponType.name());
            parcel.writeString(model.rebateExplanation);
            parcel.writeInt(model.showAsExclusive ? 1 : 0);
            if (model.categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.categories.size());
                for (Integer category : model.categories) {
                    // Each category is preceded by a flag so null elements survive: -1 alone for
                    // null, or 1 followed by the value. Example: [5, null] writes 2, 1, 5, -1.
                    if (category == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(category);
                    }
                }
            }
            parcel.writeString(model.noteAbsentVisibility != null ? model.noteAbsentVisibility.name() : null);
            parcel.writeInt(model.lotteryTickets);
            parcel.writeString(model.brandImageUrl);
            parcel.writeString(model.couponNote);
            parcel.writeString(model.rebateSubText);
            parcel.writeInt(model.hasBeenSeen ? 1 : 0);
            parcel.writeInt(model.shouldHideButton ? 1 : 0);
            parcel.writeSerializable(model.showTo);
            parcel.writeInt(model.biocide ? 1 : 0);
        }
    }

    @Override
    public de.ralmetra.app.android.ui.coupon.CouponDisplayModel getParcel() {
        return couponDisplayModel;
    }

    /**
     * Consumes exactly what write produced for one model: either just an index, or an index
     * followed by every field. The collection must be the one used for the whole parcel so that
     * back-references resolve.
     */
    public static de.ralmetra.app.android.ui.coupon.CouponDisplayModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An index that is already present returns the instance restored for it. If that slot
        // is still reserved, the model is referenced from inside its own unfinished
        // read, which cannot be resolved, so this throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.ralmetra.app.android.ui.coupon.CouponDisplayModel) identityMap.get(identity);
        } else {
            // The slot is reserved before any field is read, so a nested reference back
            // to this model hits the check above instead of recursing.
            int key = identityMap.reserve();
            // Fields are assigned directly rather than through setters, so the normalization
            // fields come from the parcel as written. They are not recomputed from title,
            // description, brand name and rebate explanation.
            de.ralmetra.app.android.ui.coupon.CouponDisplayModel couponDisplayModel = new de.ralmetra.app.android.ui.coupon.CouponDisplayModel();
            identityMap.put(key, couponDisplayModel);
            couponDisplayModel.showFrom = (Date) parcel.readSerializable();
            couponDisplayModel.rebateExplanationFirstNormalization = parcel.readString();
            couponDisplayModel.descriptionFirstNormalization = parcel.readString();
            couponDisplayModel.couponId = parcel.readString();
            couponDisplayModel.productName = parcel.readString();
            couponDisplayModel.loadedAt = (Date) parcel.readSerializable();
            couponDisplayModel.brandNameSecondNormalization = parcel.readString();
            couponDisplayModel.redeemableAtPos = parcel.readInt() == 1;
            couponDisplayModel.scanned = parcel.readInt() == 1;
            couponDisplayModel.descriptionSecondNormalization = parcel.readString();
            couponDisplayModel.titleFirstNormalization = parcel.readString();
            couponDisplayModel.isBabyworldCoupon = parcel.readInt() == 1;
            couponDisplayModel.isShortValidityText = parcel.readInt() == 1;
            couponDisplayModel.productImageUrl = parcel.readString();
            couponDisplayModel.brandName = parcel.readString();
            couponDisplayModel.rebateExplanationSecondNormalization = parcel.readString();
            couponDisplayModel.searchTexts = parcel.readString();
            couponDisplayModel.campaignId = parcel.readString();
            couponDisplayModel.isRunningOut = parcel.readInt() == 1;
            couponDisplayModel.brandNameFirstNormalization = parcel.readString();
            couponDisplayModel.priority = parcel.readLong();
            String lotteryTypeName = parcel.readString();
            couponDisplayModel.lotteryType = lotteryTypeName == null ? null : Enum.valueOf(LotteryType.class, lotteryTypeName);
            couponDisplayModel.isRedeemed = parcel.readInt() == 1;
            couponDisplayModel.isInWallet = parcel.readInt() == 1;
            // The class loader of this wrapper is passed so that Android can find the concrete
            // PreviewState class while unmarshalling.
            couponDisplayModel.previewState = (Coupon.PreviewState) parcel.readParcelable(CouponDisplayModel$$Parcelable.class.getClassLoader());
            couponDisplayModel.subtitle = parcel.readString();
            couponDisplayModel.rebateText = parcel.readString();
            couponDisplayModel.legalNote = parcel.readString();
            String biocideAbsentVisibilityName = parcel.readString();
            couponDisplayModel.biocideAbsentVisibility = biocideAbsentVisibilityName == null ? null : Enum.valueOf(Visibility.class, biocideAbsentVisibilityName);
            couponDisplayModel.titleSecondNormalization = parcel.readString();
            String validityTextModeName = parcel.readString();
            couponDisplayModel.validityTextMode = validityTextModeName == null ? null : Enum.valueOf(CouponDisplayModel.ValidityTextMode.class, validityTextModeName);
            couponDisplayModel.description = parcel.readString();
            couponDisplayModel.personalMessage = parcel.readString();
            couponDisplayModel.title = parcel.readString();
            int productsSize = parcel.readInt();
            // A size of -1 yields a null list, and the loop then runs zero times because i <
            // productsSize is false from the start.
            ArrayList<String> products = productsSize < 0 ? null : new ArrayList<>(productsSize);
            for (int i = 0; i < productsSize; i++) {
                String product = parcel.readString();
                if (products != null) {
                    products.add(product);
                }
            }
            couponDisplayModel.products = products;
            couponDisplayModel.ean = parcel.readString();
            couponDisplayModel.redeemableOnline = parcel.readInt() == 1;
            String couponTypeName = parcel.readString();
            couponDisplayModel.couponType = couponTypeName == null ? null : Enum.valueOf(CouponType.class, couponTypeName);
            couponDisplayModel.rebateExplanation = parcel.readString();
            couponDisplayModel.showAsExclusive = parcel.readInt() == 1;
            int categoriesSize = parcel.readInt();
            ArrayList<Integer> categories = categoriesSize < 0 ? null : new ArrayList<>(categoriesSize);
            for (int i = 0; i < categoriesSize; i++) {
                // The flag is read first, in the condition, and the value only when the flag is
                // not negative. This mirrors the one or two ints written per element.
                Integer category = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
                if (categories != null) {
                    categories.add(category);
                }
            }
            couponDisplayModel.categories = categories;
            String noteAbsentVisibilityName = parcel.readString();
            couponDisplayModel.noteAbsentVisibility = noteAbsentVisibilityName == null ? null : Enum.valueOf(Visibility.class, noteAbsentVisibilityName);
            couponDisplayModel.lotteryTickets = parcel.readInt();
            couponDisplayModel.brandImageUrl = parcel.readString();
            couponDisplayModel.couponNote = parcel.readString();
            couponDisplayModel.rebateSubText = parcel.readString();
            couponDisplayModel.hasBeenSeen = parcel.readInt() == 1;
            couponDisplayModel.shouldHideButton = parcel.readInt() == 1;
            couponDisplayModel.showTo = (Date) parcel.readSerializable();
            couponDisplayModel.biocide = parcel.readInt() == 1;
            de.ralmetra.app.android.ui.coupon.CouponDisplayModel restoredModel = couponDisplayModel;
            // The finished model is also registered under the index read from the parcel, so a
            // later occurrence of that index in the same parcel returns this instance.
            identityMap.put(identity, restoredModel);
            return restoredModel;
        }
    }
}
