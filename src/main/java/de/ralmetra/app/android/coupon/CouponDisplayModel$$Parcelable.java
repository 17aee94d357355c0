/*
 * Converts a CouponDisplayModel to and from an Android Parcel so it can travel as a Parcelable and
 * be unwrapped again through getParcel. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods. A Parcel carries no field
 * names, so those two methods must visit the fields in exactly the same order and with matching
 * encodings. The identity collection gives each model instance an integer id on write. On read, an
 * id seen before returns the instance already built instead of a second copy.
 */
package de.ralmetra.app.android.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// $$Parcelable.java files are generated for objects annotated with @Parcel to simplify interactivity via the Parcels utility class
@SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
public class CouponDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<CouponDisplayModel> {

  // The wrapped model, set once by the constructor and returned as is by getParcel.
  private CouponDisplayModel couponDisplayModel;

  public CouponDisplayModel$$Parcelable(CouponDisplayModel couponDisplayModel) {
    this.couponDisplayModel = couponDisplayModel;
  }

  /** @noinspection ConstantConditions*/
  public static final Creator<CouponDisplayModel$$Parcelable> CREATOR = new Creator<CouponDisplayModel$$Parcelable>() {
    // The platform uses this to size arrays of this type; the elements start out null.
    @Override
    public CouponDisplayModel$$Parcelable[] newArray(int size) {
      return new CouponDisplayModel$$Parcelable[size];
    }

    // Each top-level read starts with an empty IdentityCollection, so ids are only matched within
    // this one parcel.
    @Override
    public CouponDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
      return new CouponDisplayModel$$Parcelable((CouponDisplayModel) read(parcel, new IdentityCollection()));
    }
  };

  // Rebuilds a model by reading the fields in the order write stored them. The first int is the
  // identity id. If that id is already known and finished, the earlier instance is returned, so
  // shared references survive a round trip. If it is known but only reserved, the object is still
  // being built, and the read stops with ParcelerRuntimeException rather than return a half-built
  // model.
  public static CouponDisplayModel read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel.readInt();
    if(identityMap.containsKey(id)) {
      if(identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CouponDisplayModel) identityMap.get(id);
    }
    // The fresh, still empty model is stored under a reserved key before any field is read.
    int key = identityMap.reserve();
    CouponDisplayModel couponDisplayModel = new CouponDisplayModel();
    identityMap.put(key, couponDisplayModel);
    // Dates go through Serializable. A null Date written by writeSerializable reads back as null.
    couponDisplayModel.showFrom = (Date)parcel.readSerializable();
    couponDisplayModel.titleSecondNormalization = parcel.readString();
    // Booleans travel as ints: write stores 1 for true and 0 for false. Any value other than 1
    // reads back as false.
    couponDisplayModel.isPreview = parcel.readInt() == 1;
    couponDisplayModel.rebateExplanationFirstNormalization = parcel.readString();
    couponDisplayModel.descriptionFirstNormalization = parcel.readString();
    couponDisplayModel.description = parcel.readString();
    couponDisplayModel.personalMessage = parcel.readString();
    couponDisplayModel.couponId = parcel.readString();
    couponDisplayModel.title = parcel.readString();
    couponDisplayModel.productName = parcel.readString();
    // A size of -1 marks a null list, which keeps null and empty apart. With -1 the list stays
    // null and the loop does not run. With 0 the result is an empty list.
    int productsSize = parcel.readInt();
    ArrayList<String> products = productsSize < 0 ? null : new ArrayList<String>(productsSize);
    for (int i = 0; i < productsSize; i++)
      products.add(parcel.readString());
    couponDisplayModel.products = products;
    couponDisplayModel.loadedAt = (Date)parcel.readSerializable();
    couponDisplayModel.ean = parcel.readString();
    couponDisplayModel.expired = parcel.readInt() == 1;
    couponDisplayModel.brandNameSecondNormalization = parcel.readString();
    // Enums are stored by name(). Enum.valueOf throws IllegalArgumentException if the stored name
    // no longer matches a constant, for example after a constant is renamed between write and
    // read.
    String couponTypeName = parcel.readString();
    couponDisplayModel.couponType = couponTypeName == null ? null : (CouponType) Enum.valueOf(CouponType.class, couponTypeName);
    couponDisplayModel.scanned = parcel.readInt() == 1;
    couponDisplayModel.descriptionSecondNormalization = parcel.readString();
    couponDisplayModel.rebateExplanation = parcel.readString();
    couponDisplayModel.showAsExclusive = parcel.readInt() == 1;
    couponDisplayModel.titleFirstNormalization = parcel.readString();
    // Each element is preceded by a marker int: a negative marker means a null element, otherwise
    // the value follows. For [5, null], write emits 2, 1, 5, -1, and this loop reads back 5 and
    // then null.
    int categoriesSize = parcel.readInt();
    ArrayList<Integer> categories = categoriesSize < 0 ? null : new ArrayList<Integer>(categoriesSize);
    for (int i = 0; i < categoriesSize; i++)
      categories.add(parcel.readInt() < 0 ? null : (Integer)parcel.readInt());
    couponDisplayModel.categories = categories;
    couponDisplayModel.isBabyworldCoupon = parcel.readInt() == 1;
    couponDisplayModel.isShortValidityText = parcel.readInt() == 1;
    couponDisplayModel.productImageUrl = parcel.readString();
    couponDisplayModel.lotteryTickets = parcel.readInt();
    couponDisplayModel.brandName = parcel.readString();
    couponDisplayModel.rebateExplanationSecondNormalization = parcel.readString();
    couponDisplayModel.searchTexts = parcel.readString();
    couponDisplayModel.campaignId = parcel.readString();
    couponDisplayModel.brandNameFirstNormalization = parcel.readString();
    couponDisplayModel.brandImageUrl = parcel.readString();
    couponDisplayModel.rebateSubText = parcel.readString();
    couponDisplayModel.priority = parcel.readLong();
    couponDisplayModel.hasBeenSeen = parcel.readInt() == 1;
    String lotteryTypeName = parcel.readString();
    couponDisplayModel.lotteryType = lotteryTypeName == null ? null : (LotteryType) Enum.valueOf(LotteryType.class, lotteryTypeName);
    couponDisplayModel.shouldHideButton = parcel.readInt() == 1;
    couponDisplayModel.isRedeemed = parcel.readInt() == 1;
    couponDisplayModel.showTo = (Date)parcel.readSerializable();
    couponDisplayModel.isInWallet = parcel.readInt() == 1;
    couponDisplayModel.subtitle = parcel.readString();
    couponDisplayModel.rebateText = parcel.readString();
    couponDisplayModel.legalNote = parcel.readString();
    couponDisplayModel.primary = parcel.readLong();
    // Records the finished model under the id taken from the parcel, so later back-references to
    // that id resolve to this instance.
    identityMap.put(id, couponDisplayModel);
    return couponDisplayModel;
  }

  // Writes the fields in the order read expects. If the collection already holds this instance,
  // only its key is written, so an object reached twice is stored once. Otherwise put assigns a
  // new key, which is written first and followed by every field.
  public static void write(CouponDisplayModel couponDisplayModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(couponDisplayModel);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityMap.put(couponDisplayModel));
      parcel.writeSerializable(couponDisplayModel.showFrom);
      parcel.writeString(couponDisplayModel.titleSecondNormalization);
      parcel.writeInt(couponDisplayModel.isPreview ? 1 : 0);
      parcel.writeString(couponDisplayModel.rebateExplanationFirstNormalization);
      parcel.writeString(couponDisplayModel.descriptionFirstNormalization);
      parcel.writeString(couponDisplayModel.description);
      parcel.writeString(couponDisplayModel.personalMessage);
      parcel.writeString(couponDisplayModel.couponId);
      parcel.writeString(couponDisplayModel.title);
      parcel.writeString(couponDisplayModel.productName);
      // A null list is written as size -1, which read turns back into null.
      if (couponDisplayModel.products == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(couponDisplayModel.products.size());
        for (java.lang.String products : couponDisplayModel.products) {
          parcel.writeString(products);
        }
      }
      parcel.writeSerializable(couponDisplayModel.loadedAt);
      parcel.writeString(couponDisplayModel.ean);
      parcel.writeInt(couponDisplayModel.expired ? 1 : 0);
      parcel.writeString(couponDisplayModel.brandNameSecondNormalization);
      // Only the constant's name is written, or null when the field is null. Renaming a constant
      // breaks reading of parcels written earlier.
      parcel.writeString(couponDisplayModel.couponType == null ? null : couponDisplayModel.couponType.name());
      parcel.writeInt(couponDisplayModel.scanned ? 1 : 0);
      parcel.writeString(couponDisplayModel.descriptionSecondNormalization);
      parcel.writeString(couponDisplayModel.rebateExplanation);
      parcel.writeInt(couponDisplayModel.showAsExclusive ? 1 : 0);
      parcel.writeString(couponDisplayModel.titleFirstNormalization);
      // Each element is written as a marker (-1 for null, 1 for present), followed by the value
      // when present.
      if (couponDisplayModel.categories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(couponDisplayModel.categories.size());
        for (java.lang.Integer categories : couponDisplayModel.categories) {
          if (categories == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(1);
            parcel.writeInt(categories);
          }
        }
      }
      parcel.writeInt(couponDisplayModel.isBabyworldCoupon ? 1 : 0);
      parcel.writeInt(couponDisplayModel.isShortValidityText ? 1 : 0);
      parcel.writeString(couponDisplayModel.productImageUrl);
      parcel.writeInt(couponDisplayModel.lotteryTickets);
      parcel.writeString(couponDisplayModel.brandName);
      parcel.writeString(couponDisplayModel.rebateExplanationSecondNormalization);
      parcel.writeString(couponDisplayModel.searchTexts);
      parcel.writeString(couponDisplayModel.campaignId);
      parcel.writeString(couponDisplayModel.brandNameFirstNormalization);
      parcel.writeString(couponDisplayModel.brandImageUrl);
      parcel.writeString(couponDisplayModel.rebateSubText);
      // writeLong keeps all 64 bits. read must call readLong at this same position.
      parcel.writeLong(couponDisplayModel.priority);
      parcel.writeInt(couponDisplayModel.hasBeenSeen ? 1 : 0);
      parcel.writeString(couponDisplayModel.lotteryType == null ? null : couponDisplayModel.lotteryType.name());
      parcel.writeInt(couponDisplayModel.shouldHideButton ? 1 : 0);
      parcel.writeInt(couponDisplayModel.isRedeemed ? 1 : 0);
      parcel.writeSerializable(couponDisplayModel.showTo);
      parcel.writeInt(couponDisplayModel.isInWallet ? 1 : 0);
      parcel.writeString(couponDisplayModel.subtitle);
      parcel.writeString(couponDisplayModel.rebateText);
      parcel.writeString(couponDisplayModel.legalNote);
      // primary is the last field. A new field must be added at the matching position in both
      // write and read.
      parcel.writeLong(couponDisplayModel.primary);
    }
  }

  @Override
  public int describeContents() {
    // Reports no special content such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection on each call means shared instances are only detected within this
    // single write.
    write(couponDisplayModel, parcel, flags, new IdentityCollection());
  }

  @Override
  public CouponDisplayModel getParcel() {
    return couponDisplayModel;
  }

}
