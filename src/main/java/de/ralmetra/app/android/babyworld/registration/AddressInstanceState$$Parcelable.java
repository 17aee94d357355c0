/*
 * Writes an AddressInstanceState to an Android Parcel and reads it back. An IdentityCollection
 * makes an instance already seen in the same pass be stored as just its integer key. write and
 * read must keep the same order: the key, then five strings (street, house number, addition,
 * postcode, location), then the newsletter flag as an int. CREATOR builds each wrapper from a
 * fresh IdentityCollection.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressInstanceState$$Parcelable
    implements Parcelable, ParcelWrapper<AddressInstanceState>
{

  private AddressInstanceState addressInstanceState;

  public AddressInstanceState$$Parcelable(AddressInstanceState state) {
    addressInstanceState = state;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addressInstanceState, parcel, flags, new IdentityCollection());
  }

  public static void write(AddressInstanceState state, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an instance not yet written in this pass.
    int identity = identityCollection .getKey(state);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // The key is written before the fields so that read can tell a back reference apart from a
      // full object.
      parcel .writeInt(identityCollection .put(state));
      parcel .writeString(state.getStreet());
      parcel .writeString(state.getHouseNumber());
      parcel .writeString(state.getAddressAddition());
      parcel .writeString(state.getPostcode());
      parcel .writeString(state.getLocation());
      // The boolean is stored as 1 or 0 and read back by comparing with 1.
      parcel .writeInt(state.isBabyworldNewsletterAccepted() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public AddressInstanceState getParcel() {
    return addressInstanceState;
  }

  public final static Creator<AddressInstanceState$$Parcelable> CREATOR = new Creator<AddressInstanceState$$Parcelable>() {


    @Override
    public AddressInstanceState$$Parcelable[] newArray(int size) {
      return new AddressInstanceState$$Parcelable[size];
    }

    @Override
    public AddressInstanceState$$Parcelable createFromParcel(Parcel parcel) {
      return new AddressInstanceState$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static AddressInstanceState read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    // A key already in the collection means the object was read earlier in this pass, so that same
    // instance is returned.
    if (identityCollection .containsKey(identity)) {
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return  ((AddressInstanceState) identityCollection .get(identity));
    }
    // The slot is reserved while the object is built. Meeting a reserved key at that point means a
    // loop, which is reported as an error.
    int key = identityCollection .reserve();
    // Java evaluates the arguments left to right, so the reads consume the fields in the order
    // write produced them.
    AddressInstanceState state = new AddressInstanceState(
        parcel .readString(), 
        parcel .readString(), 
        parcel .readString(), 
        parcel .readString(), 
        parcel .readString(), 
        parcel .readInt()==1);
    identityCollection .put(key, state);
    // Registering the instance under the written key lets later back references in the same parcel
    // resolve to it.
    identityCollection .put(identity, state);
    return state;
  }

}
