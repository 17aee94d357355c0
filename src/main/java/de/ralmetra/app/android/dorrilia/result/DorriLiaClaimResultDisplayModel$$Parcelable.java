/*
 * Parceler wrapper that writes a DorriLiaClaimResultDisplayModel to an Android Parcel and rebuilds
 * it. Each record starts with an identity key from an IdentityCollection. An object already
 * written in the same pass is stored as that key alone. Otherwise the key is followed by the
 * lottery id, the points and the won coupons, with each coupon written by
 * CouponDisplayModel$$Parcelable using the same collection. read must consume values in exactly
 * the order that write produces them.
 */
package de.ralmetra.app.android.dorrilia.result;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponDisplayModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorriLiaClaimResultDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel> {

    /**
     * The wrapped model, which getParcel returns unchanged.
     */
    private de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel dorriLiaClaimResultDisplayModel;

    public DorriLiaClaimResultDisplayModel$$Parcelable(de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel model) {
        dorriLiaClaimResultDisplayModel = model;
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection for each top-level write means identity sharing spans one parcel
        // only.
        write(dorriLiaClaimResultDisplayModel, parcel, flags, new IdentityCollection());
    }

    public static void write(de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(model);
        // getKey returns -1 for an object not yet written; any other value means a back-reference,
        // and only that key is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(model));
            parcel.writeString(model.getLotteryId());
            // The points are a nullable Integer: -1 alone marks null, otherwise a 1 flag comes
            // before the value, so 250 is written as 1 then 250.
            if (model.getPoints() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getPoints());
            }
            // A size of -1 marks a null list, which read turns back into null; 0 marks an empty
            // list.
            if (model.getWonCoupons() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getWonCoupons().size());
                for (de.ralmetra.app.android.coupon.CouponDisplayModel couponDisplayModel : model.getWonCoupons()) {
                    de.ralmetra.app.android.coupon.CouponDisplayModel$$Parcelable.write(couponDisplayModel, parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel getParcel() {
        return dorriLiaClaimResultDisplayModel;
    }

    public static final Parcelable.Creator<de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel$$Parcelable> CREATOR = new Parcelable.Creator<de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel$$Parcelable>() {
        @Override
        public de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with a new IdentityCollection, matching writeToParcel.
            return new de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel$$Parcelable[] newArray(int size) {
            return new de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel$$Parcelable[size];
        }
    };

    public static de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the instance already built. A key that is only reserved means that
        // object is still being built further up the stack, so the cycle cannot be resolved and
        // read throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel) identityCollection.get(identity);
        }
        de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel model;
        // Reserved before the fields are read, so nested reads see this object as in progress.
        int nextId = identityCollection.reserve();
        String lotteryId = parcel.readString();
        // Reads the flag first, then reads the value only when the flag is not negative: 1,250
        // gives 250, and -1 gives null without a second read.
        Integer points = parcel.readInt() < 0
            ? null : parcel.readInt();
        int wonCouponsSize = parcel.readInt();
        ArrayList<CouponDisplayModel> wonCoupons = wonCouponsSize < 0 ? null : new ArrayList<de.ralmetra.app.android.coupon.CouponDisplayModel>(wonCouponsSize);
        // With a size of -1 the loop body does not run, so the null list is never touched.
        for (int i = 0; i < wonCouponsSize; i++) {
            de.ralmetra.app.android.coupon.CouponDisplayModel couponDisplayModel = de.ralmetra.app.android.coupon.CouponDisplayModel$$Parcelable.read(parcel, identityCollection);
            wonCoupons.add(couponDisplayModel);
        }
        model = new de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultDisplayModel(lotteryId, points, wonCoupons);
        // Registered under both the reserved key and the read key, so later back-references
        // resolve to this same instance.
        identityCollection.put(nextId, model);
        identityCollection.put(identity, model);
        return model;
    }
}
