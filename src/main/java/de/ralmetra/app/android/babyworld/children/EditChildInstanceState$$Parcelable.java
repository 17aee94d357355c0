/*
 * Wraps EditChildInstanceState for Android parcels, writing the child id and then the nested
 * ChildInstanceState. write and read share an IdentityCollection, so an instance met twice is
 * stored once and later written only as its integer identity. read must consume values in exactly
 * the order write produced them: identity, child id, then the nested state.
 */
package de.ralmetra.app.android.babyworld.children;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.babyworld.ChildInstanceState$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class EditChildInstanceState$$Parcelable
    implements Parcelable, ParcelWrapper<de.ralmetra.app.android.babyworld.children.EditChildInstanceState>
{

  /**
   * The wrapped state. getParcel hands it back unchanged.
   */
  private EditChildInstanceState editChildInstanceState$$0;

  public static final Parcelable.Creator<EditChildInstanceState$$Parcelable> CREATOR = new Creator<EditChildInstanceState$$Parcelable>() {
    @Override
    public EditChildInstanceState$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Every top-level unparcel starts with a fresh identity map, so references only resolve
      // within one parcel.
      return new EditChildInstanceState$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public EditChildInstanceState$$Parcelable[] newArray(int size) {
      return new EditChildInstanceState$$Parcelable[size];
    }
  };

  public EditChildInstanceState$$Parcelable(EditChildInstanceState editChildInstanceState$$2) {
    this.editChildInstanceState$$0 = editChildInstanceState$$2;
  }

  @Override
  public void writeToParcel(final android.os.Parcel parcel$$3, final int flags) {
    write(editChildInstanceState$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(EditChildInstanceState editChildInstanceState$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an instance not yet written. Otherwise only its identity number is
    // written and the fields are skipped.
    int identity$$2 = identityMap$$1.getKey(editChildInstanceState$$1);
    if (identity$$2 != -1) {
      parcel$$4.writeInt(identity$$2);
    } else {
      // put assigns the next identity, which is written ahead of the fields so read can register
      // the instance under it.
      parcel$$4.writeInt(identityMap$$1.put(editChildInstanceState$$1));
      parcel$$4.writeInt(editChildInstanceState$$1.getChildId());
      ChildInstanceState$$Parcelable.write(editChildInstanceState$$1.getChildInstanceState(), parcel$$4, flags$$0, identityMap$$1);
    }
  }

  @Override
  public EditChildInstanceState getParcel() {
    return editChildInstanceState$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static EditChildInstanceState read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$15) {
    EditChildInstanceState editChildInstanceState$$3;
    // The first int is either the identity of an instance already read, or a new identity followed
    // by its fields.
    int identity$$6 = parcel$$5.readInt();
    if (identityMap$$15.containsKey(identity$$6)) {
      // A reserved identity belongs to an instance still being built further up the read, so
      // returning it would hand out an incomplete object and reading stops with an exception.
      if (identityMap$$15.isReserved(identity$$6)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EditChildInstanceState) identityMap$$15.get(identity$$6);
    }
    // A slot is reserved before the nested state is read, so a reference back to this instance is
    // seen as a loop instead of being read again.
    int reserved$$0 = identityMap$$15.reserve();
    int childId$$1 = parcel$$5.readInt();
    ChildInstanceState childInstanceState$$1 = ChildInstanceState$$Parcelable.read(parcel$$5, identityMap$$15);
    de.ralmetra.app.android.babyworld.children.EditChildInstanceState editChildInstanceState$$2 = new EditChildInstanceState(
      childId$$1, 
      childInstanceState$$1);
    // The finished object is recorded under both the reserved slot and the identity read from the
    // parcel, so later references by either key resolve to it.
    identityMap$$15.put(reserved$$0, editChildInstanceState$$2);
    editChildInstanceState$$3 = editChildInstanceState$$2;
    identityMap$$15.put(identity$$6, editChildInstanceState$$3);
    return editChildInstanceState$$3;
  }

}
