/*
 * Copies a Coupon into an Android Parcel and rebuilds it from one, field by field in a fixed
 * order. writeToParcel and CREATOR.createFromParcel each start an empty IdentityCollection and
 * hand it to the static write and read. Because write and read are public and static, a caller can
 * share one collection across several objects, so a coupon that appears twice in the same parcel
 * is written once and read back as a single instance. Booleans travel as the ints 1 or 0. Each
 * nullable Integer or Long is preceded by a flag int that is -1 for null and 1 otherwise.
 */
package de.ralmetra.app.android.business.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Coupon$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.business.dao.model.Coupon> {

  /**
   * The coupon this wrapper carries. The constructor sets it and getParcel hands it back.
   */
  private de.ralmetra.app.android.business.dao.model.Coupon coupon;

  @SuppressWarnings("unused")
  public Coupon$$Parcelable(de.ralmetra.app.android.business.dao.model.Coupon coupon) {
    this.coupon = coupon;
  }

  @Override
  public int describeContents() {
    // Returns 0, so no special content flags are claimed for this parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write gets its own empty collection, so identity numbering starts afresh for
    // every parcel.
    write(coupon, parcel, flags, new IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.business.dao.model.Coupon coupon, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(coupon);
    // If getKey returns anything other than -1, this coupon was already written to this parcel. Only
    // that int goes out, and the reader resolves it back to the same instance.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The value from put is the identity the reader later uses to register this instance.
    parcel.writeInt(identityMap.put(coupon));
    // Every write below has a matching read at the same position in read(). Adding, removing or
    // reordering a field in only one of the two shifts every later read onto the wrong bytes.
    parcel.writeSerializable(coupon.getShowFrom());
    parcel.writeString(coupon.getNote());
    parcel.writeInt(coupon.getMaxRedemptions());
    // A boolean goes out as 1 or 0. read treats only 1 as true.
    parcel.writeInt(coupon.getRedeemed() ? 1 : 0);
    parcel.writeString(coupon.getDescription());
    parcel.writeString(coupon.getPersonalMessage());
    parcel.writeString(coupon.getTitle());
    parcel.writeString(coupon.getProducts());
    parcel.writeString(coupon.getBrandLogoUrl());
    parcel.writeSerializable(coupon.getLoadedAt());
    parcel.writeString(coupon.getEan());
    parcel.writeInt(coupon.getExpired() ? 1 : 0);
    parcel.writeInt(coupon.getRedeemableOnline() ? 1 : 0);
    parcel.writeInt(coupon.getRedeemableAtPos() ? 1 : 0);
    parcel.writeInt(coupon.getCouponType());
    parcel.writeInt(coupon.getScanned());
    parcel.writeString(coupon.getImageUrl());
    parcel.writeString(coupon.getRebateExplanation());
    parcel.writeString(coupon.getId());
    parcel.writeInt(coupon.getLotteryTypeId());
    // For a nullable Integer, a value of 7 writes the ints 1 and 7, while null writes -1 alone.
    if (coupon.getTierTypeId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(coupon.getTierTypeId());
    }
    parcel.writeSerializable(coupon.getLocalChangeDate());
    if (coupon.getLotteryTickets() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(coupon.getLotteryTickets());
    }
    parcel.writeString(coupon.getBrandName());
    parcel.writeString(coupon.getSearchTexts());
    parcel.writeString(coupon.getRebateValue());
    parcel.writeString(coupon.getCampaignId());
    parcel.writeString(coupon.getBirthdaySplashURL());
    parcel.writeInt(coupon.getOnlyOnePerWallet() ? 1 : 0);
    parcel.writeString(coupon.getBonusCouponDescription());
    parcel.writeInt(coupon.getInWalletLocal() ? 1 : 0);
    // priority is a primitive long, so it is written with writeLong and must be read back with
    // readLong.
    parcel.writeLong(coupon.getPriority());
    parcel.writeInt(coupon.getHasBeenSeen() ? 1 : 0);
    parcel.writeSerializable(coupon.getShowTo());
    parcel.writeInt(coupon.getBiocide() ? 1 : 0);
    parcel.writeInt(coupon.getRedemptions());
    parcel.writeInt(coupon.getInWallet() ? 1 : 0);
    parcel.writeString(coupon.getSubtitle());
    parcel.writeString(coupon.getStoreLimit());
    parcel.writeString(coupon.getRebateText());
    parcel.writeString(coupon.getLegalNote());
    // primary is a nullable Long. It uses the same -1/1 flag as the Integer fields, followed by
    // the value as a long.
    if (coupon.getPrimary() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(coupon.getPrimary());
    }
  }

  @Override
  public de.ralmetra.app.android.business.dao.model.Coupon getParcel() {
    return coupon;
  }

  public static final Parcelable.Creator<Coupon$$Parcelable> CREATOR = new Parcelable.Creator<Coupon$$Parcelable>() {
    @Override
    public Coupon$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh collection mirrors writeToParcel, so identities written by write line up with
      // those seen here.
      return new Coupon$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Coupon$$Parcelable[] newArray(int size) {
      return new Coupon$$Parcelable[size];
    }
  };

  public static de.ralmetra.app.android.business.dao.model.Coupon read(Parcel parcel, IdentityCollection identityMap) {
    // This is the first int write produced: either a back-reference or the identity of an instance
    // whose fields follow.
    int identity = parcel.readInt();
    // If containsKey holds for this identity, the coupon was already read from this parcel, and get returns
    // that same instance instead of reading fields.
    if (identityMap.containsKey(identity)) {
      // If isReserved holds, the instance is still being built. Returning it would hand out a half-filled
      // object, so reading stops with an error.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.business.dao.model.Coupon) identityMap.get(identity);
    }
    // The instance is built with the no-argument constructor and filled through setters. Its DAO
    // session stays unset, so relation access and delete, update or refresh on the result throw
    // until a session is attached.
    de.ralmetra.app.android.business.dao.model.Coupon coupon = new de.ralmetra.app.android.business.dao.model.Coupon();
    // The instance is registered under the key from reserve before any field is read, so a reference
    // back to it during reading is detectable.
    int key = identityMap.reserve();
    identityMap.put(key, coupon);
    // Dates come back through readSerializable and a cast. A null written by writeSerializable
    // comes back as null.
    coupon.setShowFrom((java.util.Date) parcel.readSerializable());
    coupon.setNote(parcel.readString());
    coupon.setMaxRedemptions(parcel.readInt());
    coupon.setRedeemed(parcel.readInt() == 1);
    coupon.setDescription(parcel.readString());
    coupon.setPersonalMessage(parcel.readString());
    coupon.setTitle(parcel.readString());
    coupon.setProducts(parcel.readString());
    coupon.setBrandLogoUrl(parcel.readString());
    coupon.setLoadedAt((java.util.Date) parcel.readSerializable());
    coupon.setEan(parcel.readString());
    coupon.setExpired(parcel.readInt() == 1);
    coupon.setRedeemableOnline(parcel.readInt() == 1);
    coupon.setRedeemableAtPos(parcel.readInt() == 1);
    coupon.setCouponType(parcel.readInt());
    coupon.setScanned(parcel.readInt());
    coupon.setImageUrl(parcel.readString());
    coupon.setRebateExplanation(parcel.readString());
    coupon.setId(parcel.readString());
    coupon.setLotteryTypeId(parcel.readInt());
    // The flag is read before the value. A negative flag yields null and consumes no second int.
    // For example, the ints 1 and 7 give a tierTypeId of 7.
    coupon.setTierTypeId((parcel.readInt() < 0)
        ? null : parcel.readInt());
    coupon.setLocalChangeDate((java.util.Date) parcel.readSerializable());
    coupon.setLotteryTickets((parcel.readInt() < 0)
        ? null : parcel.readInt());
    coupon.setBrandName(parcel.readString());
    coupon.setSearchTexts(parcel.readString());
    coupon.setRebateValue(parcel.readString());
    coupon.setCampaignId(parcel.readString());
    coupon.setBirthdaySplashURL(parcel.readString());
    coupon.setOnlyOnePerWallet(parcel.readInt() == 1);
    coupon.setBonusCouponDescription(parcel.readString());
    coupon.setInWalletLocal(parcel.readInt() == 1);
    coupon.setPriority(parcel.readLong());
    coupon.setHasBeenSeen(parcel.readInt() == 1);
    coupon.setShowTo((java.util.Date) parcel.readSerializable());
    coupon.setBiocide(parcel.readInt() == 1);
    coupon.setRedemptions(parcel.readInt());
    coupon.setInWallet(parcel.readInt() == 1);
    coupon.setSubtitle(parcel.readString());
    coupon.setStoreLimit(parcel.readString());
    coupon.setRebateText(parcel.readString());
    coupon.setLegalNote(parcel.readString());
    // The value is read with readLong, matching the writeLong used for primary.
    coupon.setPrimary((parcel.readInt() < 0)
        ? null : parcel.readLong());
    // The coupon is also stored under the identity read from the parcel, so later back-references
    // to that number in the same parcel return this instance.
    identityMap.put(identity, coupon);
    return coupon;
  }
}
