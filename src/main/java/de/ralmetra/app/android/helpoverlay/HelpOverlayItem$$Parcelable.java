/*
 * Turns a HelpOverlayItem into an Android Parcelable. write reads the item through its getters and
 * writes an identity number, then the displayed key and three resource ids. read takes those
 * values back in the same order and passes them to the item's four-argument constructor, because
 * the item's fields are final. A new IdentityCollection for each pass lets an instance seen twice
 * be written as its number alone and restored as the same object.
 */
package de.ralmetra.app.android.helpoverlay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HelpOverlayItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.helpoverlay.HelpOverlayItem> {

  private de.ralmetra.app.android.helpoverlay.HelpOverlayItem helpOverlayItem$$0;

  public HelpOverlayItem$$Parcelable(de.ralmetra.app.android.helpoverlay.HelpOverlayItem helpOverlayItem$$2) {
    helpOverlayItem$$0 = helpOverlayItem$$2;
  }

  @Override
  public de.ralmetra.app.android.helpoverlay.HelpOverlayItem getParcel() {
    return helpOverlayItem$$0;
  }

  @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
    write(helpOverlayItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.ralmetra.app.android.helpoverlay.HelpOverlayItem helpOverlayItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(helpOverlayItem$$1);
    // A known instance is written as its identity only, so read returns the object it has already
    // built.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the new identity, which is written ahead of the fields.
      parcel$$1.writeInt(identityMap$$0.put(helpOverlayItem$$1));
      parcel$$1.writeString(helpOverlayItem$$1.getDisplayedKey());
      // The title, text and drawable ids follow in this order, and read must take them in the same
      // order.
      parcel$$1.writeInt(helpOverlayItem$$1.getTitleStringId());
      parcel$$1.writeInt(helpOverlayItem$$1.getTextStringId());
      parcel$$1.writeInt(helpOverlayItem$$1.getDrawableId());
    }
  }

  @Override
    public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<de.ralmetra.app.android.helpoverlay.HelpOverlayItem$$Parcelable> CREATOR = new Parcelable.Creator<de.ralmetra.app.android.helpoverlay.HelpOverlayItem$$Parcelable>() {
    @Override
    public de.ralmetra.app.android.helpoverlay.HelpOverlayItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new de.ralmetra.app.android.helpoverlay.HelpOverlayItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public de.ralmetra.app.android.helpoverlay.HelpOverlayItem$$Parcelable[] newArray(int size) {
      return new de.ralmetra.app.android.helpoverlay.HelpOverlayItem$$Parcelable[size];
    }
  };

  public static de.ralmetra.app.android.helpoverlay.HelpOverlayItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // An identity already seen in this pass returns the earlier object, unless it is only
    // reserved, which means its construction has not finished.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.ralmetra.app.android.helpoverlay.HelpOverlayItem) identityMap$$1.get(identity$$1);
    }
    // The object cannot be registered before its values are read, because the constructor builds
    // it only once all of them are in hand. A reference to it met during that read would hit the
    // reserved-slot check above.
    int id$$0 = identityMap$$1.reserve();
    java.lang.String string$$0 = parcel$$3.readString();
    int int$$0 = parcel$$3.readInt();
    int int$$1 = parcel$$3.readInt();
    int int$$2 = parcel$$3.readInt();
    de.ralmetra.app.android.helpoverlay.HelpOverlayItem helpOverlayItem$$3 = new de.ralmetra.app.android.helpoverlay.HelpOverlayItem(string$$0, int$$0, int$$1, int$$2);
    identityMap$$1.put(id$$0, helpOverlayItem$$3);
    // Stored under both the reserved slot and the parcel's identity, so either lookup finds it.
    identityMap$$1.put(identity$$1, helpOverlayItem$$3);
    return helpOverlayItem$$3;
  }
}
