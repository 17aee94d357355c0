/*
 * Parceler wrapper that writes a LotteryClaimResultDisplayModel into an Android Parcel and
 * rebuilds it from one. read and write must handle the fields in the same order: identity id,
 * lottery id, points, coupon list, lego flag. An IdentityCollection maps ids to instances, so an
 * object met twice is written once and read back as the same instance. Coupons share that
 * collection through CouponDisplayModel$$Parcelable, so identities are resolved across the whole
 * parcel.
 */
package de.ralmetra.app.android.ui.lottery.result;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LotteryClaimResultDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<LotteryClaimResultDisplayModel> {
    /**
     * Android rebuilds the wrapper through CREATOR; each parcel is read with a fresh
     * IdentityCollection, so identity ids are only meaningful within one parcel.
     */
    public static final Creator<LotteryClaimResultDisplayModel$$Parcelable> CREATOR = new Creator<LotteryClaimResultDisplayModel$$Parcelable>() {
        @Override
        public LotteryClaimResultDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LotteryClaimResultDisplayModel$$Parcelable(LotteryClaimResultDisplayModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LotteryClaimResultDisplayModel$$Parcelable[] newArray(int i) {
            return new LotteryClaimResultDisplayModel$$Parcelable[i];
        }
    };
    private LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel$$0;

    public LotteryClaimResultDisplayModel$$Parcelable(LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel) {
        this.lotteryClaimResultDisplayModel$$0 = lotteryClaimResultDisplayModel;
    }

    public static LotteryClaimResultDisplayModel read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList<CouponDisplayModel> arrayList;
        // The first int is the identity id written by write(), and it is either a new id or one
        // already seen earlier in this parcel.
        int readInt = parcel.readInt();
        // A known id refers to an instance already read; a still reserved one means a reference loop.
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.<LotteryClaimResultDisplayModel>get(readInt);
        }
        // Reserving a slot before the fields are read marks this instance as under construction,
        // which lets a nested read that points back to it detect the loop.
        int reservedId = identityCollection.reserve();
        Integer num = null;
        String readString = parcel.readString();
        // Points use a marker int, -1 for null and otherwise 1 followed by the value; for example,
        // 50 points are stored as 1 then 50.
        if (parcel.readInt() >= 0) {
            num = Integer.valueOf(parcel.readInt());
        }
        int readInt2 = parcel.readInt();
        // A length of -1 stands for a null list, while 0 gives an empty list.
        if (readInt2 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>(readInt2);
            for (int i = 0; i < readInt2; i++) {
                arrayList.add(CouponDisplayModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        // The lego flag is read last to match write(); only 1 gives true.
        LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel = new LotteryClaimResultDisplayModel(readString, num, arrayList, parcel.readInt() == 1);
        // Both the reserved slot and the written id are mapped to the finished instance, so later
        // references by either one resolve to it.
        identityCollection.put(reservedId, lotteryClaimResultDisplayModel);
        identityCollection.put(readInt, lotteryClaimResultDisplayModel);
        return lotteryClaimResultDisplayModel;
    }

    public static void write(LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this parcel; otherwise only its id is
        // written, and read() resolves that id to the earlier instance.
        int existingId = identityCollection.getKey(lotteryClaimResultDisplayModel);
        if (existingId != -1) {
            parcel.writeInt(existingId);
            return;
        }
        // put registers the instance and returns its new id, which is written first so that read()
        // can key the rebuilt instance by it.
        parcel.writeInt(identityCollection.put(lotteryClaimResultDisplayModel));
        parcel.writeString(lotteryClaimResultDisplayModel.getLotteryId());
        if (lotteryClaimResultDisplayModel.getPoints() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(lotteryClaimResultDisplayModel.getPoints().intValue());
        }
        if (lotteryClaimResultDisplayModel.getWonCoupons() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(lotteryClaimResultDisplayModel.getWonCoupons().size());
            for (CouponDisplayModel couponDisplayModel : lotteryClaimResultDisplayModel.getWonCoupons()) {
                CouponDisplayModel$$Parcelable.write(couponDisplayModel, parcel, i, identityCollection);
            }
        }
        parcel.writeInt(lotteryClaimResultDisplayModel.isLego() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LotteryClaimResultDisplayModel getParcel() {
        return this.lotteryClaimResultDisplayModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Starts a fresh IdentityCollection for each top-level write, matching the fresh one used
        // in createFromParcel.
        write(this.lotteryClaimResultDisplayModel$$0, parcel, i, new IdentityCollection());
    }
}
