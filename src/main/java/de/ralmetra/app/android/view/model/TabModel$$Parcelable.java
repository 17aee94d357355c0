/*
 * Wraps a TabModel as a Parcelable, writing badge, id, position and title in a fixed order;
 * fragment class and icon ids are not written, so a read model has null and 0 there.
 */
package de.ralmetra.app.android.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabModel$$Parcelable implements Parcelable, ParcelWrapper<TabModel> {

  private TabModel tabModel;

  public TabModel$$Parcelable(TabModel model) {
    tabModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tabModel, parcel, flags, new IdentityCollection());
  }

  public static void write(TabModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for a model not yet written with this collection; a repeat writes only its
    // key, which read maps back to the same instance.
    int identity = identityCollection.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(model));
      parcel.writeString(model.getBadge());
      parcel.writeInt(model.getId());
      parcel.writeInt(model.getPosition());
      parcel.writeString(model.getTitle());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static TabModel read(Parcel parcel, IdentityCollection identityCollection) {
    int id = parcel.readInt();
    if (identityCollection.containsKey(id)) {
      if (identityCollection.isReserved(id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (TabModel) identityCollection.get(id);
    }
    TabModel model;
    model = new TabModel();
    // Registering the new model under a reserved key before its fields are read lets the
    // isReserved check above detect an instance loop.
    int key = identityCollection.reserve();
    identityCollection.put(key, model);
    // Reads must follow the exact order write used, since the parcel holds no field names.
    model.setBadge(parcel.readString());
    model.setId(parcel.readInt());
    model.setPosition(parcel.readInt());
    model.setTitle(parcel.readString());
    identityCollection.put(id, model);
    return model;
  }

  @Override
  public TabModel getParcel() {
    return tabModel;
  }

  public static final Parcelable.Creator<TabModel$$Parcelable> CREATOR = new Parcelable.Creator<TabModel$$Parcelable>() {
    @Override
    public TabModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts a fresh identity collection, so instance sharing holds only within
      // one parcel.
      return new TabModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TabModel$$Parcelable[] newArray(int size) {
      return new TabModel$$Parcelable[size];
    }
  };
}
